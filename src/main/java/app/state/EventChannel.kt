package app.state

import mn.g0_2
import mn.h_2
import mn.k0_2
import mn.m0_2

class EventChannel<ViewEvent> {
    val channel: k0_2 = m0_2.b(0, 0, null, 7)
    val events: g0_2 = h_2.a(channel)

    /**
     * Suspends for as long as channel.emit does; events is derived from the same channel.
     */
    suspend fun emit(event: ViewEvent) = channel.emit(event)
}
