/*
 * Saves the edited exercise, records it as recently used, then navigates. The save runs through
 * SaveExerciseIdCoroutine inside withContext, so the rest waits for it to finish. The
 * recently-used update is launched in the picker view model's scope, and navigation does not wait
 * for it.
 */
package app.exercisepicker

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.gartedor.fitness.common.model.SimpleExercise
import com.gartedor.fitness.ui.custom.exercise_picker.EditExerciseFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveExerciseCoroutine(private val fragment: EditExerciseFragment,) {
    suspend fun run() {
        withContext(jn.a0_2.d) {
            SaveExerciseIdCoroutine(fragment).run()
        }

        // record the exercise as recently used
        val model = fragment.exercisePickerViewModel.value
        val editModel = fragment.editViewModel
        // A summary is built only when the edit model has a name, from its description, type and
        // selected body areas. With a null name, nothing is recorded.
        val summary = editModel.exerciseName?.let { name ->
            SimpleExercise(
                    name,
                    editModel.exerciseDescription,
                    editModel.exerciseType,
                    editModel.selectedBodyAreas(),
                    null,
                    null,
                    "",
            )
        }
        summary?.let { exercise ->
            model.viewModelScope.launch {
                UpdateRecentlyUsedCoroutine(model, exercise).run()
            }
        }
        fragment
            .findNavController()
            .u()
    }
}
