/*
 * Sorts a failed login or token refresh into a message type and a coarser request status, both
 * read from the error cause's network flag, timeout flag, HTTP status and error code. A type is
 * paired with its optional details, and status is derived from those details on each read. The
 * static statusOf is shared with the password-reset error.
 */
package auth.state

import errors.ErrorCause

typealias AuthErrorType = AuthError.AuthErrorType

/**
 * A failed login or token refresh. type picks the message shown (its order matches the dialog's);
 * details holds the server's answer when there was one.
 */
class AuthError @JvmOverloads constructor(val type: AuthErrorType, val details: ErrorCause? = null) {

    enum class AuthErrorType {
        IncorrectCredentials,
        Unknown,
        NoInternet,
        MongoError,
        RateLimited,
        InvalidServerResponse,
        MfaRequired,
    }

    enum class ErrorStatus {
        AUTHENTICATION_ERROR,
        REQUEST_ERROR,
        REQUEST_TIMEOUT,
        TOO_MANY_REQUESTS,
    }

    /**
     * Has no stored value of its own; a missing details object yields REQUEST_ERROR.
     */
    val status: ErrorStatus
        get() = statusOf(details)

    override fun toString(): String = "AuthError(type=$type, details=$details)"

    companion object {
        /**
         * The branches are tried in order and the first match wins. A timed-out request is
         * REQUEST_TIMEOUT even with status 429, and status 401 with code too_many_attempts is
         * TOO_MANY_REQUESTS.
         */
        fun statusOf(details: ErrorCause?): ErrorStatus = when {
            details == null -> ErrorStatus.REQUEST_ERROR
            details.isTimeout -> ErrorStatus.REQUEST_TIMEOUT
            details.statusCode == 429 || details.code == "too_many_attempts" -> ErrorStatus.TOO_MANY_REQUESTS
            details.statusCode == 401 || details.statusCode == 403 -> ErrorStatus.AUTHENTICATION_ERROR
            else -> ErrorStatus.REQUEST_ERROR
        }

        /**
         * The type for a server answer or network failure.
         */
        fun typeOf(details: ErrorCause): AuthErrorType = when {
            // The first match wins. A network error is NoInternet whatever its code, and status
            // 429 with code invalid_grant gives RateLimited rather than IncorrectCredentials,
            // because that check comes first.
            details.isNetworkError -> AuthErrorType.NoInternet
            details.statusCode == 429 || details.code == "too_many_attempts" -> AuthErrorType.RateLimited
            details.code == "mfa_required" -> AuthErrorType.MfaRequired
            details.code == "invalid_grant" || details.statusCode == 401 || details.statusCode == 403 ->
                AuthErrorType.IncorrectCredentials
            else -> AuthErrorType.Unknown
        }
    }
}
