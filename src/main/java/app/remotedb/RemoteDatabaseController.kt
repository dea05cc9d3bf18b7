/*
 * Contract for logging into the remote database with a JWT, opening or syncing a user's data, and
 * reporting auth errors through a listener.
 */
package app.remotedb

import kotlinx.coroutines.flow.Flow

interface RemoteDatabaseController {

  fun login(jwt: String, gsId: String): SyncResult

  fun logout()

  fun direct(gsId: String): SyncRealmFactory?

  fun sync(gartedorId: String): Flow<AuthState>

  fun override(listener: ErrorListener?)

  sealed class AuthState {
    object Idle : AuthState()
    data class ERROR(val error: String?) : AuthState()
  }

  fun interface ErrorListener {
    fun onError(error: String?)
  }
}
