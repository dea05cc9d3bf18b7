/*
 * Wraps one deletion as a no-argument callback: invoking it runs DeleteRecentlyUsedExerciseJob for
 * exerciseId in a coroutine on the picker view model.
 */
package app.exercisepicker

import androidx.lifecycle.viewModelScope
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerFragment
import kotlinx.coroutines.launch

class DeleteRecentlyUsedExerciseAction(
    private val fragment: ExercisePickerFragment,
    private val exerciseId: String
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            // The coroutine belongs to the view model's scope, so it is cancelled when the view
            // model is cleared rather than with the fragment.
            viewModel.viewModelScope.launch {
                DeleteRecentlyUsedExerciseJob(viewModel, exerciseId).invoke()
            }
        }
    }
}
