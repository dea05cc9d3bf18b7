/*
 * Handles a tap on a daily goal. After haptic feedback it toggles the goal in the view model's
 * selectedGoals and sets isSelectionComplete to whether exactly three goals are selected.
 */
package app.onboarding.actions

import tracking.ButtonSocialEvent
import tracking.ScreenRoute
import android.view.HapticFeedbackConstants
import android.view.View
import com.gartedor.gartedor66.common.model.DailyGoal
import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment
import kotlin.Unit

class DailyGoalClickAction(
    val view: View,
    val fragment: ChooseDailyGoalFragment,
    val dailyGoal: DailyGoal
) : Function0<Unit> {
    override fun invoke() {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        val viewModel = fragment.getViewModel()
        val selectedGoals = viewModel.selectedGoals
        val isGoalSelected = selectedGoals.contains(dailyGoal)
        val selectionComplete = viewModel.isSelectionComplete
        // Toggles the goal; at most three goals can be selected
        if (isGoalSelected) {
            selectedGoals.remove(dailyGoal)
            selectionComplete.value = selectedGoals.size == 3
        } else {
            // With three goals already chosen, tapping another leaves the set unchanged and
            // completion stays true.
            if (selectedGoals.size < 3) {
                val screen = ScreenRoute.WorkoutSummary
                val event = ButtonSocialEvent.ButtonSocial
                // Tracking happens only when a goal is actually added, never on removal or a
                // refused add.
                viewModel.trackEvent("gs66-join", "daily-habits", dailyGoal.title, null)
                selectedGoals.add(dailyGoal)
            }
            selectionComplete.value = selectedGoals.size == 3
        }
        return
    }
}
