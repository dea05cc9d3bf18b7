package app.challenge2

import progress.CalendarDay
import progress.CalendarGoal

sealed class HabitCalendarState {
    data object Idle : HabitCalendarState()

    data class Ready(
        val presentDay: Int,
        val isCurrentDayCompleted: Boolean,
        val calendarDays: List<CalendarDay>,
        val selectedHabitColors: List<String>,
        val selectedGoals: List<CalendarGoal>,
        val userHashId: Int,
        val showTooltip: Boolean,
        val tooltipIsActive: Boolean,
    ) : HabitCalendarState()
}
