package app.textutil

import jn.c0_2
import on.n_2
import on.p_2

class EventBus {
    val handlers = bl.a_2<SpanSerializer, n_2>()

    class EventHandlerNode : p_2(), c0_2 {}

    fun raise(definition: SpanSerializer) {
        var exception: Throwable? = null
        val head = handlers.a(definition)
        if (head != null) {
            var node = head.g() as p_2
            // The handler list is circular: the walk stops on returning to the head.
            while (node != head) {
                if (node is EventHandlerNode) {
                    try {
                        // the node carries no handler, so invoking it fails as a null cast
                        throw NullPointerException("null cannot be cast to non-null type kotlin.Function1<T of io.ktor.events.Events.raise\$lambda\$2, kotlin.Unit>{ io.ktor.events.EventsKt.EventHandler<T of io.ktor.events.Events.raise\$lambda\$2> }")
                    } catch (e: Throwable) {
                        val current = exception
                        // Failures are collected so every node is visited; later ones are added as
                        // suppressed.
                        if (current != null) current.addSuppressed(e) else exception = e
                    }
                }
                node = node.h()
            }
        }
        // Rethrown only after the full walk.
        exception?.let { throw it }
    }
}
