package errors

/**
 * A failed call to one of the app's remote services.
 */
class ApiException(message: String?, cause: Throwable? = null) : Exception(message, cause)
