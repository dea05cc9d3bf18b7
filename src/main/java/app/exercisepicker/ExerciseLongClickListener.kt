/*
 * Passes a long press on an exercise row to the adapter's callbacks, along with the bound
 * exercise.
 */
package app.exercisepicker

import android.view.View
import com.gartedor.fitness.common.model.CustomExerciseSummary
import com.gartedor.fitness.ui.custom.exercise_picker.ExercisePickerAdapter

class ExerciseLongClickListener(
    private val adapter: ExercisePickerAdapter,
    private val exercise: CustomExerciseSummary,
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        // If callbacks is null nothing is passed on, but true is still returned, so the long press
        // is consumed either way.
        adapter.callbacks?.onLongClick(exercise, view!!)
        return true
    }
}
