/*
 * Contract for producing a Realm configuration, given an optional error listener and a logger.
 */
package app.remotedb

import app.remotedb.RemoteDatabaseController.ErrorListener
import app.logging3.Logger2
import io.realm.RealmConfiguration

interface RealmFactory {
    fun openRealm(authErrorHandler: ErrorListener?, gsRemoteLogger: Logger2): RealmConfiguration
}
