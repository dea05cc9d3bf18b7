/*
 * Adapts a DayChangeHandler to a LiveData Observer and forwards each changed value to it. Equality
 * and hashCode follow the wrapped function, so two wrappers around the same handler count as the
 * same observer.
 */
package com.gartedor.fitness.ui.custom.edit.workout

import androidx.lifecycle.Observer
import app.followalong.DayChangeHandler
import kotlin.jvm.internal.FunctionAdapter

class ChangedCallback(private val function: DayChangeHandler) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
