package app.exercisepicker

import android.content.Context
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerFragment

class DeleteExerciseConfirmation(
    private val fragment: ExercisePickerFragment,
    private val exerciseId: String,
    private val context: Context
) {
    /**
     * This only shows the prompt. The recent-list delete runs only if showConfirmation invokes
     * DeleteRecentlyUsedExerciseAction.
     */
    suspend operator fun invoke() {
        with(fragment) {
            DeleteExerciseHelper(exerciseId, viewModel.planUpdater)
                .showConfirmation(this@DeleteExerciseConfirmation.context, DeleteRecentlyUsedExerciseAction(fragment, exerciseId))
        }
    }
}
