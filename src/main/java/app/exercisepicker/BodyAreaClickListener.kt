/*
 * Handles a tap in a body-area dialog by adding the tapped area to the edit model's selection if
 * it is not already there, then rechecking whether the exercise can be saved.
 */
package app.exercisepicker

import android.content.DialogInterface
import com.gartedor.fitness.common.api.fitness.model.BodyArea
import com.gartedor.fitness.ui.custom.exercise_picker.EditExerciseFragment

class BodyAreaClickListener(private val fragment: EditExerciseFragment, private val bodyAreas: List<BodyArea>,) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        EditExerciseFragment.DEFAULT_INDEX.let {
            val editModel = fragment.editViewModel
            // The tapped position indexes bodyAreas directly, so it must be within that list's
            // bounds.
            val area = bodyAreas[which]
            // only add the area when it is not selected yet
            val selected = editModel.selectedBodyAreas()
            if (!selected.contains(area)) {
                // The copy leaves the current list untouched and gives the LiveData a new list,
                // e.g. selected [A] plus tapped B posts [A, B].
                val updated = ArrayList(selected)
                updated.add(area)
                editModel.bodyAreasMutable.value = updated
            }
            // This runs even when the area was already selected, so every tap rechecks the save
            // state.
            editModel.updateCanSave()
        }
    }
}
