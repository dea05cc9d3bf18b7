/*
 * Loads the chosen or active challenge into the progress view model and builds its initial
 * progress content. It stores the challenge's last day at midnight, may request navigation to
 * celebration, and pins today to that last day once the challenge is over. It then refreshes the
 * daily goals and maps each habit to an icon, a label and the goal. Without a challenge it returns
 * after storing null.
 */
package progress.coroutines

import challenge.ChallengeStatus
import progress.ProgressDailyGoal
import com.gartedor.gartedor66.common.model.DailyGoal
import app.challenge2.ProgressState
import app.challenge2.PopupState
import com.gartedor.gartedor66.progress.viewmodel.GS66ProgressViewModel
import app.challenge2.ChallengeLoadState
import java.util.Calendar

suspend fun ProgressLoadCoroutine(viewModel: GS66ProgressViewModel) {
    viewModel.challenge = if (viewModel.challengeId == null) {
        viewModel.activeChallengeUseCase()
    } else {
        viewModel.challengeByIdUseCase.fetch(viewModel.challengeId!!)
    }
    val challenge = viewModel.challenge ?: return
    // The end date is cut to 00:00:00.000, so the stored last day keeps only its calendar date.
    viewModel.lastDayOfCurrentChallenge = Calendar.getInstance()
    viewModel.lastDayOfCurrentChallenge.time = challenge.endDate
    viewModel.lastDayOfCurrentChallenge.set(Calendar.HOUR_OF_DAY, 0)
    viewModel.lastDayOfCurrentChallenge.set(Calendar.MINUTE, 0)
    viewModel.lastDayOfCurrentChallenge.set(Calendar.SECOND, 0)
    viewModel.lastDayOfCurrentChallenge.set(Calendar.MILLISECOND, 0)
    // Two or more days past the end, on a challenge not marked Completed, asks for navigation to
    // celebration, but loading still continues below.
    if (viewModel.getDaysSinceChallengeEnd() >= 2 && challenge.status !== ChallengeStatus.Completed) {
        viewModel.mutableStatusState.value = ChallengeLoadState.NavigateToCelebration(challenge.id)
    }
    val today = Calendar.getInstance()
    // Once the challenge is over, today is set to its last day, so later reads of viewModel.today
    // see that day rather than the real date.
    if (viewModel.isChallengeOver()) {
        today.time = viewModel.lastDayOfCurrentChallenge.time
    } else {
        today.time = viewModel.clock.now()
    }
    viewModel.today = today
    viewModel.updateDailyGoals(challenge)
    val presentDay = challenge.currentDayNumber(viewModel.clock.now())
    // After the habit list, the arguments are two day values, both 66 once the challenge is over
    // and otherwise the present day. Next comes the completion percentage, reduced by 0.005 unless
    // the current day equals the completeList size (so 0.5 becomes 0.495 mid-challenge). The popup
    // is shown, and the current goals are passed.
    val content = ProgressState.ProgressContent(challenge.dailyHabits.map { goal: DailyGoal ->
        // drawable resource ids: celebrating icon or regular icon
        ProgressDailyGoal(when (goal) {
            is DailyGoal.Nutrition -> {
                if (viewModel.celebratingState.value ) {
                    2131230899
                } else {
                    2131230898
                }
            }
            is DailyGoal.Movement -> {
                if (viewModel.celebratingState.value ) {
                    2131230897
                } else {
                    2131230896
                }
            }
            is DailyGoal.Mind -> {
                if (viewModel.celebratingState.value) {
                    2131230895
                } else {
                    2131230894
                }
            }
        }, when (goal) {
            is DailyGoal.Nutrition -> "Nutrition"
            is DailyGoal.Movement -> "Movement"
            is DailyGoal.Mind -> "Mind"
        }, goal)

            },if(viewModel.isChallengeOver()) 66 else presentDay,if(viewModel.isChallengeOver()) 66 else presentDay, challenge.completionPercentage(viewModel.clock.now()) - if (challenge.currentDayNumber(viewModel.clock.now())
                ==challenge.completeList.size) 0F else .005f,PopupState.PopupShown,viewModel.dailyGoals
    )
    // The active flag and the content are published last, after today and the goals have been set.
    viewModel.mutableActiveState.value = challenge.isActive
    viewModel.updateActiveFlag(challenge)
    viewModel.mutableDailyGoalState.value = content
}
