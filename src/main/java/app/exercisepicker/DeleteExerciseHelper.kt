/*
 * Shows a confirmation dialog before an exercise is deleted, with a message chosen by how many
 * workouts contain it. The count comes from the updater first, so showConfirmation suspends, and
 * the dialog appears only after that call returns.
 */
package app.exercisepicker

import com.gartedor.fitness.R

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.remotedb.CustomPlanUpdater

class DeleteExerciseHelper(private val exerciseId: String, private val updater: CustomPlanUpdater,) {
    suspend fun showConfirmation(
        context: Context,
        onConfirm: () -> Unit
    ) {
        val numberOfWorkoutsWithExercise = updater.getNumberOfWorkoutsContainingExercise(exerciseId)
        // Counts 0 and 1 have their own messages, and any other count, e.g. 3, uses the
        // multiple-workouts text.
        val deleteWorkoutsMessage = when(numberOfWorkoutsWithExercise) {
            0 -> R.string.exercise_in_no_workouts
            1 -> R.string.exercise_in_one_and_single_plan
            else -> R.string.exercise_in_multiple_workouts
        }

        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.delete_exercise_dialog_title)
        builder.setMessage(deleteWorkoutsMessage)
        // Confirming is on the negative button, wrapped in ConfirmDialogClickListener. Cancel has
        // no listener, so it only closes the dialog.
        builder.setNegativeButton(R.string.yes_caps, ConfirmDialogClickListener(onConfirm))
        builder.setNeutralButton(R.string.cancel_caps, null)
        builder.show()
    }
}
