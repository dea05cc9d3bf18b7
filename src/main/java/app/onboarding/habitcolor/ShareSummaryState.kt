/*
 * Describes the summary pages that `CelebrationState.ReadyCelebration` lists: top habits, true
 * colour and a completed summary with a calendar. The `toString` labels differ from the class
 * names, so logs show names such as "YourTopHabits" or "Gartedor66Completed" rather than the class
 * name.
 */
package app.onboarding.habitcolor

import app.habit.Habit
import calendar.CalendarDay

sealed class ShareSummaryState {
    /**
     * The total is passed in separately and is not derived from the size of `habits`.
     */
    data class TopHabitsSummary(val habits: List<Habit>, val totalCompletedHabitsCount: Int) :
        ShareSummaryState() {
        override fun toString(): String {
            return "YourTopHabits(" +
                "habits=$habits, " +
                "totalCompletedHabitsCount=$totalCompletedHabitsCount" +
                ")"
        }
    }

    /**
     * `yourTrueColorData` may be null, so code that reads this summary must handle its absence.
     */
    data class TrueColorSummary(
        val selectedHabitColors: List<String>,
        val yourTrueColorData: TrueColorData?,
        val gartedorIdHash: Int,
        val showSweepCircle: Boolean,
    ) : ShareSummaryState() {
        override fun toString(): String {
            return "YourTrueColor(" +
                "selectedHabitColors=$selectedHabitColors, " +
                "yourTrueColorData=$yourTrueColorData, " +
                "gartedorIdHash=$gartedorIdHash, " +
                "showSweepCircle=$showSweepCircle" +
                ")"
        }
    }

    /**
     * The start and end dates are kept as strings, and this class does not check them against
     * `calendarDays`.
     */
    data class Completed66Summary(
        val startDate: String,
        val endDate: String,
        val calendarDays: List<CalendarDay>,
        val selectedHabitColors: List<String>,
        val userHashId: Int,
    ) : ShareSummaryState() {
        override fun toString(): String {
            return "Gartedor66Completed(" +
                "startDate=$startDate, " +
                "endDate=$endDate, " +
                "calendarDays=$calendarDays, " +
                "selectedHabitColors=$selectedHabitColors, " +
                "userHashId=$userHashId" +
                ")"
        }
    }
}
