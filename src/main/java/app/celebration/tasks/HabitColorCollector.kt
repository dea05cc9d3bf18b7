/*
 * For each habit id, in order, this collector appends the matching goal type's start and end
 * colours to the caller's list.
 */
package app.celebration.tasks

import com.gartedor.gartedor66.onboarding.model.GoalType
import kotlinx.coroutines.flow.FlowCollector

class HabitColorCollector<T>(
        private val habitIds: ArrayList<Int>,
        private val colorStrings: ArrayList<String>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val allGoals = value as List<GoalType>

        habitIds.forEach {
            // Ids with no matching goal add nothing, and each match adds two strings.
            val habit = allGoals.firstOrNull { possibleHabit -> possibleHabit.id == it } ?: return@forEach

            colorStrings.add(habit.startColor)
            colorStrings.add(habit.endColor)
        }
    }
}
