/*
 * Picks how one daily goal is drawn: the item form when flag is set, otherwise a card.
 */
package app.onboarding.actions

import androidx.compose.runtime.Composable
import com.gartedor.gartedor66.common.model.DailyGoal
import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment

@Composable
fun GoalContentLambda(flag: Boolean, fragment: ChooseDailyGoalFragment, goal: DailyGoal, selected: Boolean) {
    if (flag) {
        fragment.DailyGoalItem(goal)
    } else {
        val vm = fragment.getViewModel()
        // Exactly three selected goals gives true; two or four gives false.
        val isLastGoal = vm.selectedGoals.size == 3
        fragment.DailyGoalCard(selected, goal, isLastGoal)
    }
}
