/*
 * Callable that maps a daily goal to its title.
 */
package progress.coroutines

import com.gartedor.gartedor66.common.model.DailyGoal

class GoalSelector : (DailyGoal) -> String {
    override fun invoke(goal: DailyGoal): String {
        return goal.title
    }
}
