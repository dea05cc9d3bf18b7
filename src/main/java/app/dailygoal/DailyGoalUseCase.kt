/*
 * Wraps the daily-goals source in two cold flows: one emits the loaded goal types as GoalType
 * values, the other hands goal mapping to GoalsCollectorAction. Each collection reloads from the
 * source.
 */
package app.dailygoal

import app.onboarding.goals.AssetDailyGoalsSource
import app.onboarding.goals.DailyGoalsSource
import com.gartedor.gartedor66.common.model.DailyGoal
import com.gartedor.gartedor66.onboarding.model.GoalType
import kotlinx.coroutines.flow.flow

class DailyGoalUseCase constructor(
    dailyGoalRepository: AssetDailyGoalsSource
) {

    /**
     * Kept public so GoalsCollectorAction can load goals through it.
     */
    val repository: DailyGoalsSource = dailyGoalRepository

    fun getTypes(forceRefresh: Boolean) = flow<List<GoalType>> {
        emit(repository.loadDailyGoals(forceRefresh).types.map { GoalType(it.id, it.name, it.startColor, it.endColor) })
    }

    fun goals(forceRefresh: Boolean) = flow<List<DailyGoal>> {
        GoalsCollectorAction(this, this@DailyGoalUseCase, forceRefresh).collectGoals()
    }

}
