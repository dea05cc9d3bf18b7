/*
 * Wraps a one-argument function as a LiveData Observer that passes each change to it. Equality and
 * hash follow the wrapped function, so two wrappers of one function compare equal.
 */
package app.customdays

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

final class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        return function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
