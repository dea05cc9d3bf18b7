/*
 * Sealed set of screen modes where only RestTimerIntro carries data, a header and body that
 * default to empty strings.
 */
package workoutscreen

sealed class ScreenState {
    /**
     * The objects override toString so they print their bare name rather than the default
     * class-and-hash text.
     */
    object Idle: ScreenState() {
        override fun toString(): String = "Idle"
    }
    data class RestTimerIntro(
        val header: String = "",
        val body: String = ""
    ): ScreenState()
    object MenuOptions: ScreenState() {
        override fun toString(): String = "MenuOptions"
    }
    object WorkoutSettings: ScreenState() {
        override fun toString(): String = "WorkoutSettings"
    }
    object RestTimer: ScreenState() {
        override fun toString(): String = "RestTimer"
    }
}
