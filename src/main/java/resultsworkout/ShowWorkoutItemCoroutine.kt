/*
 * Fetches the full workout for a tapped list item from the view model's content repository and
 * opens it through a navigator on the fragment's nav controller.
 */
package resultsworkout

import androidx.navigation.fragment.NavHostFragment
import app.plan4.WorkoutOverviewDataModel
import app.ui.collapse.WorkoutNavigator
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.gartedor.fitness.ui.explore.results.workouts.view.ResultsWorkoutFragment

class ShowWorkoutItemCoroutine(
    private val fragment: ResultsWorkoutFragment,
    private val workoutItem: WorkoutOverviewDataModel,
    completion: Continuation<Any?>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null workout skips navigation without any feedback.
        fragment.viewModel.contentRepo.getWorkout(
            workoutItem.id,
            workoutItem.planId,
            null
        )?.let {
            // A new navigator is built on each call, from the nav controller found for this
            // fragment.
            val workoutNavigator = WorkoutNavigator(NavHostFragment.findNavController(fragment))
            // The second argument is always empty here.
            workoutNavigator.openWorkout(it, "")
        }
    }
}
