/*
 * Serializes an Int as its decimal string and offers two helpers: emitting one value before
 * aborting a flow, and building a read-only set that rejects nulls and duplicates.
 */
package app.flow.util

import encoding.Serializer
import encoding.ShareData
import kotlinx.coroutines.flow.FlowCollector
import flowinternal.AbortFlowException
import java.util.Collections
import java.util.HashSet
import java.util.Objects

class FlowUtils : Serializer<Int> {

    override fun write(value: Int, output: ShareData) {
        output.writeString(value.toString())
    }
    
    companion object {
        // Emits the value, then aborts the flow with the given owner marker
        suspend fun <T> emitAndThrow(collector: FlowCollector<T>, value: T, owner: Any) {
            collector.emit(value)
            throw AbortFlowException(owner)
        }
        
        fun <E> toUnmodifiableSet(vararg ta: E): Set<E> {
            val availableSet = HashSet<E>(ta.size)
            ta.forEach {
                Objects.requireNonNull(it)
                // For (1, 2, 1) the second 1 fails add and raises IllegalArgumentException; a null
                // element raises NullPointerException first.
                require(availableSet.add(it)) { "duplicate element: $it" }
            }
            return Collections.unmodifiableSet(availableSet)
        }
    }
}
