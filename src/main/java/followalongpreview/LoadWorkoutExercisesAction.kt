/*
 * Wraps loading a follow-along workout's content as an invokable action, forwarding the stored
 * workout id and source to the view model's loadContent.
 */
package followalongpreview

import com.gartedor.fitness.ui.followAlong.viewmodel.FollowAlongWorkoutPreviewViewModel

/** Loads the exercises of a follow-along workout */
class LoadWorkoutExercisesAction(
    private val viewModel: FollowAlongWorkoutPreviewViewModel,
    private val workoutId: String,
    private val planId: String,
    private val source: String
) {
    operator fun invoke() {
        viewModel.loadContent(workoutId, "drataVioWorkout", source)
    }
}
