/*
 * Maps each CompleteDay, in order, to a CalendarDay whose status comes from its count of daily
 * goals and whose flag marks whether it falls on today's date.
 */
package app.ui.dismiss

import calendar.CalendarDay
import com.gartedor.gartedor66.onboarding.model.CompleteDay

import java.util.Calendar
import java.util.Date

object CalendarUtils {
fun buildWeekDays(today: Date, weekDays: List<CompleteDay>): ArrayList<CalendarDay> {
    val days = ArrayList<CalendarDay>(weekDays.size)
    for (day in weekDays) {
        val size = day.dailyGoals.size
        // No goals is empty, three goals is done, anything else is half
        val status = when(size) {
            0 -> CalendarDay.Status.Empty
            3 -> CalendarDay.Status.Done
            else -> CalendarDay.Status.Half
        }
        val dayCal = Calendar.getInstance()
        dayCal.setTime(day.date)
        val todayCal = Calendar.getInstance()
        todayCal.setTime(today)
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so the time of day is
        // ignored and both dates use the default time zone.
        val isToday = dayCal.get(1) == todayCal.get(1) && dayCal.get(2) == todayCal.get(2) && dayCal.get(5) == todayCal.get(5)
        days.add(CalendarDay(status, isToday))
    }
    return days
}
}
