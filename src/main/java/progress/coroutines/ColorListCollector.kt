package progress.coroutines

import com.gartedor.gartedor66.onboarding.model.GoalType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Appends to the list the caller owns and never clears it, so earlier entries stay.
 */
class ColorListCollector<T>(private val habitIds: List<Int>,private val colors: MutableList<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The element type is unchecked, so a list of another type fails only when an element is
        // read.
        val goalTypes = value as List<GoalType>
        // adds the start and end colour of the first goal type matching each habit id
        habitIds.forEach { h ->
            val goal = goalTypes.firstOrNull { it.id == h }
            if (goal != null) {
                colors.add(goal.startColor)
                colors.add(goal.endColor)
            }
        }
    }
}
