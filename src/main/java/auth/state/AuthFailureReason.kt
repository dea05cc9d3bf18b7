package auth.state

import errors.ErrorCause

/**
 * Why creating an account failed, as the sign-up service answered it (e.g. "user_exists",
 * "invalid_password").
 */
class AuthFailureReason(val cause: ErrorCause) {
    val code: String get() = cause.code

    override fun toString(): String = "AuthFailureReason(cause=$cause)"
}
