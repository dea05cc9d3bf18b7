/*
 * Loads goals from the use case's source, turns each into a typed DailyGoal, and emits the result
 * once, as a single list, into the flow collector it was given.
 */
package app.dailygoal

import com.gartedor.gartedor66.common.model.DailyGoal
import kotlinx.coroutines.flow.FlowCollector

class GoalsCollectorAction(
    private val collector: FlowCollector<List<DailyGoal>>,
    private val useCase: DailyGoalUseCase,
    private val forceRefresh: Boolean
) {
    suspend fun collectGoals() {
        val populatedDailyGoals: List<DailyGoal> = useCase.repository.loadDailyGoals(forceRefresh)
            .goals
            .map {
                // A goal whose constructed type is 1 becomes Movement, 2 Nutrition, 3 Mind; any
                // other type leaves null, which filterNotNull drops, so type ids [1, 4, 3] emit
                // two goals.
                DailyGoal.Movement(
                    title = it.title,
                    type = it.typeId
                ).takeIf { it.type == 1 }
                    ?: DailyGoal.Nutrition(title = it.title, type = it.typeId)
                        .takeIf { it.type == 2 }
                    ?: DailyGoal.Mind(title = it.title, type = it.typeId)
                        .takeIf { it.type == 3 }
            }.filterNotNull()
        collector.emit(populatedDailyGoals)
    }
}
