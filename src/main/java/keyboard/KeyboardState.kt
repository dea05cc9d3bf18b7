package keyboard

/**
 * Whether the soft keyboard is showing, as the train screen's layout listener last measured it.
 */
object KeyboardState {
    @JvmStatic
    var isVisible: Boolean = false

    /** The train screen waits for a showing keyboard to close before moving on. */
    val enabled: Boolean get() = isVisible

    /** The same flag, as the set rows read it before moving focus on. */
    val isOpen: Boolean get() = isVisible
}
