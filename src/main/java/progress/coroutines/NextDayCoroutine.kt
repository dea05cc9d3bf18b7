/*
 * Moves the progress view one day past the completed-day count. It refreshes the daily goals, then
 * writes the day and goal list into the progress state through a compare-and-set retry loop. It
 * does nothing without a challenge.
 */
package progress.coroutines

import app.challenge2.ProgressState as GS66ProgressDailyGoalViewState
import com.gartedor.gartedor66.progress.viewmodel.GS66ProgressViewModel

suspend fun NextDayCoroutine(viewModel: GS66ProgressViewModel) {
    val challenge = viewModel.challenge ?: return
    viewModel.updateDailyGoals(challenge)
    // For example, 4 completed days gives day 5.
    val currentlyViewingDay = viewModel.getCompletedDayCount() + 1
    while (true) {
        val value = viewModel.mutableDailyGoalState.value
        val goals = (viewModel.dailyGoalState.value as GS66ProgressDailyGoalViewState.ProgressContent)
        val copy = goals.copy(
            currentlyViewingDay = currentlyViewingDay, completedGoals = viewModel.dailyGoals
        )
        if (viewModel.mutableDailyGoalState.compareAndSet(value, copy)) {
            break
        }
    }
}
