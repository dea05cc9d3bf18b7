/*
 * Habit colour selection is either idle or ready with the chosen colours as strings, and each
 * state prints briefly.
 */
package app.onboarding.habitcolor

sealed class ColorState {
    data class ReadyColor(val selectedHabitColors: List<String>) : ColorState() {
        override fun toString(): String = "Ready(" +
            "selectedHabitColors=$selectedHabitColors" +
            ")"
    }

    data object IdleColor : ColorState() {

        override fun toString(): String = "Idle"
    }
}
