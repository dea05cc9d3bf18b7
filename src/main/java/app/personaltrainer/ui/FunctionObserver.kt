/*
 * Adapts a plain Kotlin function into a LiveData Observer that forwards each value to it.
 */
package app.personaltrainer.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver : Observer<Any>, FunctionAdapter {
    private val function: Function1<Any, Unit>

    @Suppress("UNCHECKED_CAST")
    constructor(function: Function1<*, *>) {
        this.function = function as Function1<Any, Unit>
    }

    override fun onChanged(param: Any) {
        function(param)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashing both follow the wrapped function, so two observers wrapping the same
     * function count as the same observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
