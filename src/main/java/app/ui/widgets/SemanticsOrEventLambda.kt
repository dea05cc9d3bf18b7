/*
 * A function object whose kind picks its role. Kind 0 sets the target string as the content
 * description of the semantics receiver it is given. Any other kind passes the argument, as a
 * WorkoutCompletedViewEvent, to the target fragment's handleNavigationEvents.
 */
package app.ui.widgets

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.gartedor.fitness.ui.perform.WorkoutCompletedFragment
import com.gartedor.fitness.ui.perform.WorkoutCompletedViewEvent

internal class SemanticsOrEventLambda(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val description = target as String
                (p1 as SemanticsPropertyReceiver).contentDescription = description
            }
            else -> (target as WorkoutCompletedFragment).handleNavigationEvents(p1 as WorkoutCompletedViewEvent)
        }
    }
}
