package errors

/**
 * Why an auth request failed: the HTTP status (0 when no answer came), the server's error code
 * and description, and whether the network failed or timed out before an answer.
 */
class ErrorCause(
    val statusCode: Int,
    val code: String,
    message: String,
    val isNetworkError: Boolean = false,
    val isTimeout: Boolean = false,
) : RuntimeException(message) {
    override fun toString(): String = "ErrorCause(statusCode=$statusCode, code=$code, message=$message)"
}
