/*
 * A dialog click handler shared by two screens and chosen by clickListenerType. Type 0 treats the
 * clicked index as a choice from a list of exercise types, stores that type in the edit model and
 * shows its label. Any other type passes the dialog, the index and a title string to
 * PlanProgressFragment.onDeleteConfirmed.
 */
package app.exercisepicker

import android.content.DialogInterface
import app.ui.collapse.UserViewModelFragment
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.ui.custom.exercise_picker.EditExerciseFragment
import com.gartedor.fitness.ui.progress.PlanProgressFragment

class ExerciseDialogClickListener(
    private val clickListenerDataObject: UserViewModelFragment,
    private val clickListenerDataValue: Any?,
    private val clickListenerType: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (clickListenerType) {
            0 -> {
                val editFragment = clickListenerDataObject as EditExerciseFragment
                // This cast is unchecked. The list must match the dialog's item order so that
                // index i picks the right type, e.g. i = 2 picks the third entry.
                val choices = clickListenerDataValue as List<ExerciseType>
                EditExerciseFragment.DEFAULT_INDEX.let {
                    editFragment.editViewModel.exerciseType = choices[i]
                }
                // The label is read back from the model after the assignment, so the field shows
                // the type that was stored.
                editFragment.binding!!.exerciseType.setText(editFragment.getTypeLabel(editFragment.editViewModel.exerciseType))
            }
            else -> {
                // In this branch the value must be a String and the object a PlanProgressFragment,
                // or a cast throws.
                val title = clickListenerDataValue as String
                PlanProgressFragment.onDeleteConfirmed(
                    clickListenerDataObject as PlanProgressFragment,
                    title,
                    di,
                    i
                )

            }
        }
    }
}
