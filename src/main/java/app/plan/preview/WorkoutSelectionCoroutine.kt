/*
 * Finds the workout with the given id across every day of the plan, asks the fragment's view model
 * for its content type and opens it through WorkoutNavigator with the source "plan".
 */
package app.plan.preview

import androidx.navigation.fragment.findNavController
import app.ui.collapse.WorkoutNavigator
import app.plan4.WorkoutPreviewDataModel
import com.gartedor.fitness.ui.athlete.plan.PlanPreviewFragment
import planpreview.PlanPreviewDomainModel

internal class WorkoutSelectionCoroutine(
    private val fragment: PlanPreviewFragment,
    private val plan: PlanPreviewDomainModel,
    private val id: String
) {

    public suspend fun select() {

        // Only WorkoutPreviewDataModel entries are searched; if none matches the id, or the
        // content type comes back null, nothing is opened.
        val selectedWorkout = plan.days.flatMap { it.workouts }.filterIsInstance<WorkoutPreviewDataModel>()
            .firstOrNull { it.id == id }

        selectedWorkout?.let { workout ->
            val type = fragment.viewModel.getContentType(workout.id)
            type?.let {
                val navigator = WorkoutNavigator(fragment.findNavController())
                navigator.openWorkoutByType(
                    type, workout.id, "plan"
                )
            }
        }
    }
}
