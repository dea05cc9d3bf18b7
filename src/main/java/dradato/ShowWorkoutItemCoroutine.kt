package dradato

import androidx.navigation.fragment.NavHostFragment
import app.plan4.WorkoutOverviewDataModel
import app.ui.collapse.WorkoutNavigator
import com.gartedor.fitness.ui.explore.results.workouts.view.DradaToFragment

class ShowWorkoutItemCoroutine(private val fragment: DradaToFragment, private val workoutItem: WorkoutOverviewDataModel) {

    suspend operator fun invoke() {
        // A null workout skips navigation without any feedback.
        fragment.viewModel.contentRepo.getWorkout(
            workoutItem.id,
            workoutItem.planId,
            null
        )?.let {
            val workoutNavigator = WorkoutNavigator(NavHostFragment.findNavController(fragment))
            // The second argument is always empty here.
            workoutNavigator.openWorkout(it, "")
        }
    }
}
