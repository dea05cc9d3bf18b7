/*
 * Sorts a failed password-reset request into a reset-specific type and reuses AuthError's status
 * rules for its request status.
 */
package auth.state

import errors.ErrorCause

enum class AuthErrorType2 {
    NON_EXISTENT_USER,
    NO_NETWORK,
    TOO_MANY_REQUESTS,
    UNKNOWN,
}

/**
 * A failed password-reset request.
 */
class AuthError2(val cause: ErrorCause) {
    /**
     * The checks run in order, so a network error wins over user_not_found, and user_not_found
     * with status 429 stays NON_EXISTENT_USER.
     */
    val type: AuthErrorType2
        get() = when {
            cause.isNetworkError -> AuthErrorType2.NO_NETWORK
            cause.code == "user_not_found" -> AuthErrorType2.NON_EXISTENT_USER
            cause.statusCode == 429 || cause.code == "too_many_attempts" -> AuthErrorType2.TOO_MANY_REQUESTS
            else -> AuthErrorType2.UNKNOWN
        }

    enum class ErrorStatus {
        AUTHENTICATION_ERROR,
        REQUEST_ERROR,
        REQUEST_TIMEOUT,
        TOO_MANY_REQUESTS,
    }

    /**
     * Converts by constant name, so this enum must keep the same names as AuthError.ErrorStatus or
     * valueOf throws IllegalArgumentException.
     */
    val status: ErrorStatus
        get() = ErrorStatus.valueOf(AuthError.statusOf(cause).name)

    override fun toString(): String = "AuthError2(type=$type, cause=$cause)"
}
