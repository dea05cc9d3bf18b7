/*
 * Adapts a plain lambda to a lifecycle Observer. Equality and hash follow the wrapped lambda, so
 * two wrappers of the same lambda compare equal.
 */
package com.gartedor.fitness.ui.perform

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
