/*
 * Runs on a back press in the exercise editor: it passes closing to the fragment's handleClose and
 * ignores the callback it is given.
 */
package app.exercisepicker

import androidx.activity.OnBackPressedCallback
import com.gartedor.fitness.ui.custom.exercise_picker.EditExerciseFragment

class EditExerciseBackCallback(private val fragment: EditExerciseFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(p1: OnBackPressedCallback) {
        EditExerciseFragment.DEFAULT_INDEX.let {
            fragment.handleClose()
        }
    }
}
