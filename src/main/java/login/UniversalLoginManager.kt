package login

import android.content.Context
import auth.state.AuthState
import kotlinx.coroutines.flow.Flow

/**
 * Signs the user in through the sign-in service's web page, and out of it again.
 */
interface UniversalLoginManager {
    /**
     * Starts the web login and emits its outcome; loginEmail pre-fills the page, and isRegister
     * opens sign-up instead of sign-in.
     */
    fun startCoroutine(context: Context, loginEmail: String, isRegister: Boolean): Flow<AuthState>

    fun logout(context: Context, reason: String)
}
