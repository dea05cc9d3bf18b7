/*
 * Declares the sign-in contract: callers ask for credentials through requestSignIn and get them
 * back through CredentialsCallback, while UserSessionListener receives both the credentials and
 * the profile of a user who has signed in.
 */
package app.auth

import app.ui.main.LoadingStateListener
import com.gartedor.authentication.user.UserCredentials
import com.gartedor.authentication.user.UserProfile
import java.lang.ref.WeakReference

interface AuthRequests {
    fun requestSignIn(credentialsCallback: CredentialsCallbackImpl)

    fun setAuthListener(listener: LoadingStateListener)
    /**
     * Keeps the credentials callback behind a weak reference, so this holder does not keep that
     * callback alive.
     */
    data class RequestCallback(
        val credential: WeakReference<CredentialsCallback>?,
        val profile: SignInCallback?
    )

    interface CredentialsCallback {
        fun onCredentials(credentials: UserCredentials)
    }

    interface SignInCallback {
        fun onSuccess()
        fun onResult(success: Boolean)
    }

    interface UserSessionListener {
        fun onUserSignedIn(credentials: UserCredentials, profile: UserProfile)
    }
}
