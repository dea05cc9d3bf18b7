/*
 * Download progress listener that runs the callback once transferred bytes reach the transferable
 * total, then detaches itself from the realm's session through the shared reference and clears it,
 * so a later call finds nothing to remove.
 */
package app.remotedb

import app.realm.session.RealmSessions
import io.realm.mongodb.sync.Progress
import io.realm.mongodb.sync.ProgressListener
import java.util.Date
import java.util.Objects
import kotlin.jvm.internal.Ref

class DownloadProgressListener(private val owner: SyncWaiter, private val startTime: Date, private val callback: () -> Unit, private val done: Ref.ObjectRef<ProgressListener>) : ProgressListener {

  override fun onChange(progress: Progress) {
    owner.realm.path
    Objects.toString(progress)
    if (progress.transferredBytes >= progress.transferableBytes) {
      val endTime = Date()
      val totalTime = (endTime.time - startTime.time) / 1000
      owner.realm.path
      callback.invoke()
      done.element?.let { RealmSessions.of(owner.realm).removeProgressListener(it) }
      done.element = null
    }
  }

}
