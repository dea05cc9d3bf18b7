/*
 * Pushes each reported error into the flow as an ERROR state; trySend never suspends.
 */
package app.remotedb

import kotlinx.coroutines.channels.ProducerScope

class SyncLoginCallback(private val channel: ProducerScope<in RemoteDatabaseController.AuthState>) : RemoteDatabaseController.ErrorListener {

  override fun onError(error: String?) {
    channel.trySend(RemoteDatabaseController.AuthState.ERROR(error))
  }

}
