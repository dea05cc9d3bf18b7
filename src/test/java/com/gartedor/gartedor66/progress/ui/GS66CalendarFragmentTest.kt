/*
 * Joins two days ago with a check-in of the first goal yesterday, so today is day 3 of 66. The
 * previous-day arrow shows day 2 with that check-in, the next-day arrow returns to day 3 with
 * none, and the calendar then marks its first three days as empty, half and empty, the third being
 * today.
 */
package com.gartedor.gartedor66.progress.ui

import app.challenge2.HabitCalendarState
import app.challenge2.ProgressState
import calendar.CalendarDay
import com.gartedor.fitness.ui.progress.ProgressTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GS66CalendarFragmentTest {
    @Test
    fun theDayArrowsAndTheCalendarShowYesterdaysCheckIn() {
        // Check-ins dated one day back fall on day 2, the join day being day 1.
        val main = ChallengePage.open(joinedDaysAgo = 2) { saveDailyGoals(ChallengePage.daysAgo(1), ChallengePage.goals.take(1)) }
        val page = ProgressTab.screen(main) as GS66ProgressFragment
        // Reads the view model's current state, which must be the content state; any other state
        // fails the cast.
        fun checkedIn() = (page.viewModel.dailyGoalState.value as ProgressState.ProgressContent).completedGoals.map { it.title }
        assertTrue("Day 3/66" in ProgressTab.texts(main))

        ChallengePage.tap(main, "Gs66 progress arrow", 0) // the previous day
        assertTrue("Day 2/66" in ProgressTab.texts(main))
        assertEquals(listOf("Walk 8,000 steps"), checkedIn())
        ChallengePage.tap(main, "Gs66 progress arrow", 1) // the next day
        assertTrue("Day 3/66" in ProgressTab.texts(main))
        assertEquals(emptyList<String>(), checkedIn())

        ChallengePage.tap(main, "Gs66 progress calendar")
        val calendar = ProgressTab.screen(main) as GS66CalendarFragment
        val days = (calendar.viewModel.state.value as HabitCalendarState.CalendarReady).calendarDays
        assertEquals(listOf(CalendarDay.Status.Empty, CalendarDay.Status.Half, CalendarDay.Status.Empty), days.take(3).map { it.status })
        assertTrue(days[2].isToday)
    }
}
