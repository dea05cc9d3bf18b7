/*
 * Starts the previewed community workout. It reads the view model's current state and, when
 * content is loaded, asks the navigation helper to save a community session for that workout and
 * any plan preview. It then navigates to the directions it gets back.
 */
package app.communityworkouts

import androidx.navigation.fragment.findNavController
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import com.gartedor.fitness.ui.communityworkouts.CommunityWorkoutPreviewFragment

class CommunityWorkoutPreviewStartWorkoutAction(private val fragment: CommunityWorkoutPreviewFragment) {
    suspend fun startWorkout() {
        val model = fragment.viewModel.value
        val currentViewState = model.currentViewState
        // Until content is loaded there is no workout id to save, so the call returns without
        // doing anything.
        if (currentViewState !is WorkoutPreviewViewState.Content<*>) return

        // Plan id and name come through as null when there is no plan preview state.
        val navDirections = model.navigationHelper.saveWorkout(
            WorkoutSessionType.Community,
            currentViewState.workout.id,
            currentViewState.workout.name,
            model.planPreviewState.value?.id,
            model.planPreviewState.value?.name,
            model.workoutLabel,
        )
        // The helper may give no destination, and then navigation is skipped.
        if (navDirections == null) return
        fragment.findNavController().navigate(navDirections)
    }
}
