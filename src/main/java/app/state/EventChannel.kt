/*
 * Shared flow with default settings and no replay, so an event emitted while nobody collects is
 * lost; events is its read-only view.
 */
package app.state

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventChannel<ViewEvent> {
    val channel: MutableSharedFlow<ViewEvent> = MutableSharedFlow()
    val events: SharedFlow<ViewEvent> = channel.asSharedFlow()

    suspend fun emit(event: ViewEvent) = channel.emit(event)
}
