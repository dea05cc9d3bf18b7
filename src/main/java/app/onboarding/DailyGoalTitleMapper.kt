/*
 * Callable mapper that turns a DailyGoal into its title string.
 */
package app.onboarding

import com.gartedor.gartedor66.common.model.DailyGoal

class DailyGoalTitleMapper : (DailyGoal) -> String {
    override fun invoke(goal: DailyGoal): String {
        return goal.title
    }
}
