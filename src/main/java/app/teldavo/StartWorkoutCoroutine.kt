/*
 * Saves a DrataVio workout session through the view model's navigationHelper and navigates to the
 * direction it returns.
 */
package app.teldavo

import androidx.navigation.fragment.findNavController
import app.train2.WorkoutSessionSaver
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.ui.athlete.day.WorkoutPreviewViewState
import com.gartedor.fitness.ui.followAlong.FollowAlongPreviewFragment

public class StartWorkoutCoroutine(private val fragment: FollowAlongPreviewFragment) {

    public suspend fun start() {
        // Only a Content state leads to any action; every other state returns without saving or
        // navigating.
        fragment.viewModel.run {
            (currentViewState as? WorkoutPreviewViewState.Content<*>)?.let {
                // Plan id and name are passed as null when planPreviewState holds no value, and a
                // null returned direction skips navigation.
                val navigationDirection = navigationHelper.saveWorkout(
                    WorkoutSessionType.DrataVio,
                    it.workout.id,
                    it.workout.name,
                    planPreviewState.value?.id,
                    planPreviewState.value?.name,
                    workoutLabel
                )
                navigationDirection?.let {
                    fragment.findNavController().navigate(it)
                }
            }
        }
    }

}
