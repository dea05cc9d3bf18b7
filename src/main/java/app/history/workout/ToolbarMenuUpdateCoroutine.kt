/*
 * Sets toolbar menu visibility for the shown workout. Reload and share appear only when the
 * content repository finds a workout for the day, plan and workout type, while notes follows
 * whether the workout type supports notes.
 */
package app.history.workout

import app.binding.ToolbarBinding
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.history.ViewCompletedWorkoutFragment

class ToolbarMenuUpdateCoroutine(val fragment: ViewCompletedWorkoutFragment, val binding: ToolbarBinding) {
    suspend fun run() {
        with(binding) {
            val visible = fragment.sharedViewModel.value.contentRepo.getWorkout(
                fragment.summaryViewModel.args.dayId,
                fragment.summaryViewModel.args.planId,
                fragment.summaryViewModel.args.workoutType
            ) != null
            toolbar.menu.let {
                it.findItem(R.id.workout_reload).isVisible = visible
                it.findItem(R.id.workout_share).isVisible = visible
                it.findItem(R.id.workout_notes).isVisible = fragment.summaryViewModel.args.workoutType.supportsNotes
            }
        }
    }
}
