package app.auth2

import auth.state.AuthError
import com.gartedor.authentication.user.UserCredentials
import com.gartedor.authentication.user.UserProfile

/**
 * The answer to a login or token refresh: the new credentials with the user's profile, or an error.
 * Listeners override onLogin or onSuccess; onLogin hands over to onSuccess unless overridden.
 */
interface LoginCallback {
    fun onError(error: AuthError)

    fun onLogin(credentials: UserCredentials, userProfile: UserProfile) = onSuccess(credentials, userProfile)

    fun onSuccess(credentials: UserCredentials, userProfile: UserProfile) {}
}
