/*
 * Carries one-off reset outcomes: an error dialog's text, or success.
 */
package resetpassword

sealed class ResetPasswordEvent {
    data class Error(val title: String, val message: String) : ResetPasswordEvent()
    object Success : ResetPasswordEvent()
}
