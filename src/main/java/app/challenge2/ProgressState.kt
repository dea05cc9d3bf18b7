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
    ) : ProgressState()

    data object ProgressIdle : ProgressState()
}
