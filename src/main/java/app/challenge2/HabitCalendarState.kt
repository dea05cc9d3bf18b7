/*
 * Models the habit calendar screen as idle or ready, with the ready state holding days, selected
 * habit colors and goals, a user hash and tooltip flags.
 */
package app.challenge2

import calendar.CalendarDay
import calendar.CalendarGoal

sealed class HabitCalendarState {
    data object CalendarIdle : HabitCalendarState()

    data class CalendarReady(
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
