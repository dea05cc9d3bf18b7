/*
 * Receives the outcome of a password-reset request: success, or the error.
 */
package app.auth2

import auth.state.AuthError2

interface PasswordResetCallback {
    fun onError(error: AuthError2)

    fun onSuccess()
}
