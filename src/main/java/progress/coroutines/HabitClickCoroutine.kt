/*
 * Toggles a tapped daily goal in the progress view model. The goal is removed if it is already
 * listed and added otherwise. The new list is then copied into the daily-goal state, saved for
 * today, and used to recompute the status state, and the change is tracked. The state must already
 * hold Content, because every update casts it.
 */
package progress.coroutines

import analytics.SelectionState
import com.gartedor.gartedor66.common.model.DailyGoal
import com.gartedor.gartedor66.progress.model.uistate.GS66ProgressDailyGoalViewState
import com.gartedor.gartedor66.progress.viewmodel.GS66ProgressViewModel
import status.StatusState

suspend fun HabitClickCoroutine(viewModel: GS66ProgressViewModel, goal: DailyGoal) {
    val selected = viewModel.dailyGoals.contains(goal)
    val state = viewModel.mutableDailyGoalState
    if (selected) {
        viewModel.dailyGoals.remove(goal)
        // This is a retry loop: it reads the state, builds a copy holding a fresh snapshot of the
        // goal list, and tries again if another writer changed the state before compareAndSet.
        while (true) {
            val value = state.value
            val copy = (value as GS66ProgressDailyGoalViewState.Content).copy(
                completedGoals = viewModel.dailyGoals.toMutableList()
            )
            if (state.compareAndSet(value, copy)) {
                break
            }
        }
    } else {
        viewModel.dailyGoals.add(goal)
        // This is the same compare-and-set loop as the removal branch, run after the goal is
        // added.
        while (true) {
            val value = state.value
            val copy = (value as GS66ProgressDailyGoalViewState.Content).copy(
                completedGoals = viewModel.dailyGoals.toMutableList()
            )
            if (state.compareAndSet(value, copy)) {
                break
            }
        }
    }
    // The updated list is persisted under today's time only after the in-memory state has changed.
    viewModel.progressUseCase.repository.setDailyGoals(viewModel.today.time, viewModel.dailyGoals)
    viewModel.refreshChallengeStatus()
    val ds = (viewModel.dailyGoalState.value as GS66ProgressDailyGoalViewState.Content)
    val cc = viewModel.challenge
    viewModel.mutableStatusState.value =  if (cc == null) {
            StatusState.None
        } else {
            // Viewing day 66 finishes the challenge only once its end has arrived (days since end
            // at least 0) and all three goals are checked. For example, day 66 with 0 days since
            // end and 3 goals gives Celebrating if the flag is enabled, or Completed otherwise.
            if(ds.currentlyViewingDay == 66 && viewModel.getDaysSinceChallengeEnd() >= 0 && viewModel.dailyGoals.size == 3){
                if(viewModel.celebratingEnabled.isGS66CelebratingEnable()){
                    StatusState.Celebrating(cc.id)
                }else{
                    StatusState.Completed(cc.id)
                }
            }else {
                // Otherwise, only the present day with three goals is marked Completed; any other
                // viewed day gives None.
                if (ds.presentDay == ds.currentlyViewingDay &&  viewModel.dailyGoals.size == 3) {
                    StatusState.Completed(cc.id)
                } else {
                    StatusState.None
                }
            }
        }

    viewModel.tracking.trackDailyGoalsUpdated(viewModel.dailyGoals.joinToString(", ") { it.title },viewModel.getCompletedDayCount().toString())
    // selected holds the state before the tap, so removing a goal reports UNSELECTED.
    viewModel.trackClick(
        "gs66-daily", if (selected) SelectionState.UNSELECTED.value else SelectionState.SELECTED.value, goal.title, "tap"
    )
}
