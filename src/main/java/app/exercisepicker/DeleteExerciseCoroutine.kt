/*
 * When the edit model has an exercise name, starts deleting that exercise by showing
 * DeleteExerciseHelper's confirmation, with DeleteExerciseConfirmed as the confirm action.
 */
package app.exercisepicker

import android.content.Context
import com.gartedor.fitness.ui.custom.exercise_picker.EditExerciseFragment

class DeleteExerciseCoroutine(private val fragment: EditExerciseFragment, private val context: Context,) {
    suspend fun run() {
        EditExerciseFragment.DEFAULT_INDEX.let {
            // With a null name, no dialog is shown.
            fragment.editViewModel.exerciseName?.let { exerciseName ->
                DeleteExerciseHelper(exerciseName, fragment.editViewModel.updater).showConfirmation(context, DeleteExerciseConfirmed(fragment))
            }
        }
    }
}
