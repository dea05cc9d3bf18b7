/*
 * Fills the exercise edit form whenever the observed exercise changes. A non-null exercise sets
 * the notes, body areas and name. Whenever the edit model has a name, the name field is locked and
 * the icon and add button are shown.
 */
package app.exercisepicker

import android.view.View
import app.exercise3.ExerciseSummary
import com.gartedor.fitness.ui.custom.exercise_picker.EditExerciseFragment

class EditExerciseObserver(private val fragment: EditExerciseFragment,) : (ExerciseSummary?) -> Unit {
    override fun invoke(exercise: ExerciseSummary?) {
        if (exercise != null) {
            // binding must be non-null here. Notes and name are read from the edit model, while
            // body areas come from the observed exercise.
            fragment.binding!!.notesInput.setText(fragment.editViewModel.exerciseDescription)
            fragment.adapter.setBodyAreas(exercise.bodyAreas)
            fragment.binding!!.nameInput.setText(fragment.editViewModel.exerciseName)
        } else {
            EditExerciseFragment.DEFAULT_INDEX
        }

        // This also runs for a null exercise, so the locked state depends only on the model's
        // name.
        fragment.editViewModel.exerciseName?.let {
            fragment.binding!!.nameInput.isEnabled = false
            fragment.binding!!.icon.visibility = View.VISIBLE
            fragment.binding!!.addButton.visibility = View.VISIBLE
        }
    }
}
