/*
 * Receives the outcome of an account creation: success, or the failure reason.
 */
package app.auth2

import auth.state.AuthFailureReason

interface SignupCallback {
    fun onError(error: AuthFailureReason)

    fun onSuccess()
}
