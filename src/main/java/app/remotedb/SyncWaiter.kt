/*
 * Runs a callback once the realm's current download changes finish, by attaching a
 * DownloadProgressListener that holds a reference to itself so it can detach when done.
 */
package app.remotedb

import app.realm.session.RealmSessions
import io.realm.Realm
import io.realm.mongodb.sync.ProgressListener
import io.realm.mongodb.sync.ProgressMode
import java.util.Date
import kotlin.jvm.internal.Ref

class SyncWaiter(internal val realm: Realm) {

    fun waitForSync(callback: () -> Unit) {
        val startTime = Date()
        val done = Ref.ObjectRef<ProgressListener>()
        val listener =
                DownloadProgressListener(this, startTime, callback, done)
        done.element = listener
        RealmSessions.of(realm).addDownloadProgressListener(
                ProgressMode.CURRENT_CHANGES,
                listener
        )
    }
}
