package calendar

import com.gartedor.gartedor66.common.model.DailyGoal

/**
 * A daily goal of the challenge with the name the calendar shows for it.
 */
data class CalendarGoal(val name: String, val goal: DailyGoal)
