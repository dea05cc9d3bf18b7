package login

import android.content.Context
import auth.state.AuthState
import kotlinx.coroutines.flow.Flow

/**
 * Signs in or registers through the hosted (universal) login page, and signs out of it.
 */
interface UniversalLoginManager {

    /**
     * Starts the hosted login for email (register when isRegister) and emits its auth states.
     */
    fun startCoroutine(context: Context, email: String, isRegister: Boolean): Flow<AuthState>

    fun logout(context: Context, reason: String)
}
