/*
 * Asks the service to change the password of the account with this e-mail.
 */
package app.auth2

interface PasswordResetService {
    fun resetPassword(email: String, callback: PasswordResetCallback)
}
