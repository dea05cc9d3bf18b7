package app.result

/**
 * Result<T, R> - holds [T] data on success or an [R] reason on failure
 */
sealed class Result<out T, out R> {
    /** Success with a result */
    data class Success<out T>(
        val data: T
    ) : Result<T, Nothing>()

    /** Failure with a reason */
    data class Error<out R>(
        val reason: R
    ) : Result<Nothing, R>()
}
