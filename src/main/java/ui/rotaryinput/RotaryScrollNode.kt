/*
 * A modifier node that sends each rotary scroll event to one of two optional callbacks, which can
 * be reassigned at any time.
 */
package ui.rotaryinput

import androidx.compose.ui.Modifier

/**
 * A modifier node for rotary scroll.
 */
private class RotaryScrollNode :
    Modifier.Node(), RotaryScrollHandler {
    var onPreRotaryScrollEvent: ((RotaryScrollEvent) -> Boolean)? = null
    var onRotaryScrollEvent: ((RotaryScrollEvent) -> Boolean)? = null
    /**
     * If the callback is null or returns false, the event is reported as not handled.
     */
    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean =
        onPreRotaryScrollEvent?.invoke(event) == true

    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean =
        onRotaryScrollEvent?.invoke(event) == true
}
