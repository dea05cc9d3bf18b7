/*
 * Observer that passes an Event's content to onEvent only if no earlier call has already taken it.
 */
package formatting

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        event.getContentIfNotHandled()?.let {
            onEvent(it)
        }
    }
}
