package app.exercisepicker

import android.content.DialogInterface
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.ui.custom.exercise_picker.EditExerciseFragment

/**
 * The exercise type dialog's choice: [types] holds the dialog's items in order, so the chosen index
 * picks the type, which the view model and the type label then show.
 */
class ExerciseTypeChoiceListener(
    private val fragment: EditExerciseFragment,
    private val types: List<ExerciseType>,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val type = types[which]
        fragment.editViewModel.exerciseType = type
        fragment.binding.exerciseType.text = fragment.getTypeLabel(type)
    }
}
