package ui.restTimer

object RestTimerScreen {
    /** Width of the rest timer panel content, in dp. */
    const val ContentWidth = 300f
}
