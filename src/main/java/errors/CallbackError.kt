/*
 * An exception with an optional message and no cause.
 */
package errors

class CallbackError(message: String? = null) : Exception(message)
