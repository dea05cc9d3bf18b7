/*
 * Three login states: logged out, logged in, or pending.
 */
package auth.state

sealed class LoginStatus {
    object LoggedOut : LoginStatus()

    object LoggedIn : LoginStatus()

    object Pending : LoginStatus()
}
