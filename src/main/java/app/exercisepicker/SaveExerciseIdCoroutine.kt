/*
 * Saves the edit model and returns the id produced by the save, or null.
 */
package app.exercisepicker

import com.gartedor.fitness.ui.custom.exercise_picker.EditExerciseFragment
import formatting.Event

class SaveExerciseIdCoroutine(private val fragment: EditExerciseFragment,) {
    suspend fun run() : String? {
        // Save changes
        val saveId = EditExerciseFragment.DEFAULT_INDEX.let {
            fragment.editViewModel.save()
        }

        // The event is posted only when the id is non-null and the model has no exercise name.
        // postValue allows this off the main thread.
        if (saveId != null) {
            EditExerciseFragment.DEFAULT_INDEX.let {
                if (fragment.editViewModel.exerciseName == null) {
                    // a newly created exercise: hand its id to the picker
                    fragment.exercisePickerViewModel.searchQueryEvents.postValue(Event(saveId))
                }
            }
        }

        // The id is returned whether or not an event was posted, and a null id is returned as it
        // is.
        return saveId
    }
}
