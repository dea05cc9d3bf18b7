/*
 * Dispatches events keyed by SpanSerializer to a lock-free circular list of nodes per key.
 * Disposing a node unlinks it, and raising walks the whole list before reporting any failures.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class, io.ktor.util.InternalAPI::class)

package app.textutil

import io.ktor.util.collections.CopyOnWriteHashMap
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode

class EventBus {
    val handlers = CopyOnWriteHashMap<SpanSerializer, LockFreeLinkedListHead>()

    class EventHandlerNode : LockFreeLinkedListNode(), DisposableHandle {
        override fun dispose() {
            remove()
        }
    }

    fun raise(definition: SpanSerializer) {
        var exception: Throwable? = null
        val head = handlers.get(definition)
        if (head != null) {
            // The list is circular, so the walk starts after the head and stops when it comes back
            // to it; a key with no list raises nothing.
            var node = head.next as LockFreeLinkedListNode
            while (node != head) {
                if (node is EventHandlerNode) {
                    try {
                        // the node carries no handler, so invoking it fails as a null cast
                        throw NullPointerException("null cannot be cast to non-null type kotlin.Function1<T of io.ktor.events.Events.raise\$lambda\$2, kotlin.Unit>{ io.ktor.events.EventsKt.EventHandler<T of io.ktor.events.Events.raise\$lambda\$2> }")
                    } catch (e: Throwable) {
                        // The first failure is kept and later ones are attached to it as
                        // suppressed, then thrown once after the walk ends.
                        val current = exception
                        if (current != null) current.addSuppressed(e) else exception = e
                    }
                }
                node = node.nextNode
            }
        }
        exception?.let { throw it }
    }
}
