package ui.rotaryinput

import androidx.compose.ui.node.DelegatableNode

/**
 * Interface for a node that handles rotary scroll events.
 */
interface RotaryScrollHandler : DelegatableNode {
    /**
     * Invoked with a rotary scroll event in the pre-pass.
     * Returns whether the event was handled.
     */
    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean

    /**
     * Invoked with a rotary scroll event.
     * Returns whether the event was handled.
     */
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
