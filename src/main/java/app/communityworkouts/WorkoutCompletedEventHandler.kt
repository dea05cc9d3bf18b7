/*
 * Dispatches a screen callback by index. Index 0 takes view events from the community
 * completed-workouts screen and, on RequestReview, launches an in-app review with
 * ResetWorkoutCountFunction(0, fragment) as its lambda. Any other index passes a Boolean to
 * WorkoutCompletedFragment.updateToolbar and returns its result.
 */
package app.communityworkouts

import app.binding.ToolbarScreenBinding
import app.functions.InAppReviewLauncher
import com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutsCompletedFragment
import com.gartedor.fitness.ui.perform.WorkoutCompletedFragment
import com.gartedor.fitness.ui.perform.WorkoutCompletedViewEvent

// The index selects which screen's callback runs on the given target.
internal class WorkoutCompletedEventHandler(private val index: Int, private val target: Any) :
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (index) {
            // Index 0 requires target to be a CommunityWorkoutsCompletedFragment and value to be a
            // WorkoutCompletedViewEvent.
            0 -> {
                val fragment = target as CommunityWorkoutsCompletedFragment
                val event = value as WorkoutCompletedViewEvent
                when (event) {
                    is WorkoutCompletedViewEvent.RequestReview -> {
                        val activity = fragment.activity
                        // With no attached activity, the review request is dropped.
                        activity?.let {
                            InAppReviewLauncher.launch(
                                it,
                                ResetWorkoutCountFunction(0, fragment) as () -> Unit
                            )
                        }
                    }
                }
                // Index 0 returns Unit so that both branches fit the (Any?) -> Any? signature.
                Unit
            }
            else -> WorkoutCompletedFragment.updateToolbar(target as ToolbarScreenBinding, value as Boolean)
        }
    }
}
