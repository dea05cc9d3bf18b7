package actions

/** Actions a screen controller takes. */
sealed class Action {
    /** Moves to the item at [position]. */
    data class Position(val position: Int) : Action()
}
