/*
 * Handles view events from the completed-workout fragment. A review request launches the in-app
 * review flow with the fragment's activity and a FollowAlongCompletedAction callback.
 */
package app.workoutcompleted

import app.functions.InAppReviewLauncher
import com.gartedor.fitness.ui.followAlong.completed.FollowAlongWorkoutCompletedFragment
import com.gartedor.fitness.ui.perform.WorkoutCompletedViewEvent

class WorkoutCompletedEventHandler(
    private val fragment: FollowAlongWorkoutCompletedFragment,
) : (WorkoutCompletedViewEvent) -> Unit {

    override fun invoke(event: WorkoutCompletedViewEvent) {
        val unit = when (event) {
            is WorkoutCompletedViewEvent.RequestReview -> {
                // The review is skipped when the fragment has no activity.
                fragment.activity?.let {
                    InAppReviewLauncher.launch(it, FollowAlongCompletedAction(fragment, 0) as () -> Unit)
                }
            }
        }
    }
}
