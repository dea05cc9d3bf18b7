package app.challenge2

import com.gartedor.gartedor66.common.model.DailyGoal
import progress.ProgressDailyGoal

sealed class ProgressState {
    data class ProgressContent(
        val progressDailyGoals: List<ProgressDailyGoal>,
        val presentDay: Int,
        val currentlyViewingDay: Int,
        val completedPercentage: Float,
        val popupState: PopupState,
        val completedGoals: List<DailyGoal>,
    ) : ProgressState() {
        /** The names the day selector reads: the viewed day, the days so far, the bar's fill. */
        val currentDay get() = currentlyViewingDay
        val completedDays get() = presentDay
        val progress get() = completedPercentage
    }

    data object ProgressIdle : ProgressState()
}
