/*
 * Connects CredentialsCallback to a coroutine: delivered credentials resume the waiting
 * continuation, which may happen only once.
 */
package app.auth

import com.gartedor.authentication.user.UserCredentials
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CredentialsCallbackImpl(
    private val continuation: Continuation<UserCredentials>
) : AuthRequests.CredentialsCallback {
    override fun onCredentials(credentials: UserCredentials) {
        continuation.resume(credentials)
    }
}
