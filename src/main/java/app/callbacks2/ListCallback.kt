/*
 * Reports either a result that may be null or a CallbackError to the caller.
 */
package app.callbacks2

import errors.CallbackError

interface ListCallback<T> {
    fun onSuccess(result: T?)

    fun onError(error: CallbackError)
}
