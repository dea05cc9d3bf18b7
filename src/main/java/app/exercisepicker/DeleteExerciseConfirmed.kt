/*
 * Handles a confirmed delete by starting DeleteRecentlyUsedExerciseJob for the edited exercise
 * name on the picker view model, then calling u() on the fragment's navigation controller without
 * waiting for the job to finish.
 */
package app.exercisepicker

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.ui.custom.exercise_picker.EditExerciseFragment
import kotlinx.coroutines.launch

class DeleteExerciseConfirmed(private val fragment: EditExerciseFragment) : () -> Unit {
    override fun invoke() {
        val model = fragment.exercisePickerViewModel.value
        // A null exerciseName is passed to the job as an empty string.
        val name = fragment.editViewModel.exerciseName.orEmpty()
        // Launched in viewModelScope so the delete keeps running after this fragment navigates
        // away below.
        model.viewModelScope.launch {
            DeleteRecentlyUsedExerciseJob(model, name).invoke()
        }
        fragment
            .findNavController()
            .u()
    }
}
