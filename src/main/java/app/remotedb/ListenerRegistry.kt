/*
 * Holds sync listeners weakly, so registering never keeps them alive.
 */
package app.remotedb

import java.lang.ref.WeakReference

class ListenerRegistry {

  val listeners = ArrayList<WeakReference<RealmSyncListener>>()

}
