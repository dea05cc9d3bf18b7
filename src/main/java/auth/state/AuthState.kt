/*
 * Either an auth status snapshot with login flags, or a failure reason.
 */
package auth.state

sealed class AuthState {
    class StatusUpdate(
        val isLoggedIn: Boolean,
        val isVerified: Boolean,
        val loginStatus: LoginStatus,
    ) : AuthState()

    class Failure(val reason: AuthError) : AuthState()
}
