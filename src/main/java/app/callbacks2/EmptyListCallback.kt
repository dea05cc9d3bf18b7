/*
 * Ignores every success and error result, and as a list factory returns a new empty list on each
 * call.
 */
package app.callbacks2

import errors.CallbackError
import factory.ListFactory

class EmptyListCallback : ListCallback<Void>, ListFactory {
    override fun onSuccess(result: Void?) {
        // do nothing
    }

    override fun onError(error: CallbackError) {
        // do nothing
    }

    override fun createList(): ArrayList<Void> {
        return ArrayList()
    }
}
