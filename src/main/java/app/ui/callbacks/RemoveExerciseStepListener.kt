package app.ui.callbacks

import android.content.DialogInterface
import com.gartedor.fitness.common.model.MutableCustomExercise
import com.gartedor.fitness.ui.custom.edit.EditCustomDayFragment

// Removes the step from the exercise and drops the exercise once it has no steps left
class RemoveExerciseStepListener(
    val fragment: EditCustomDayFragment,
    val stepId: String,
    val exercise: MutableCustomExercise
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val model = fragment.viewModel
        val uuid = exercise.id
        val exercises = model.editableExercises
        // The exercise is matched by id, so when none matches the list is left as it is and
        // nothing is posted.
        exercises.find { it.id == uuid }?.let {
            it.removeStep(stepId)
            if (it.steps.isEmpty()) {
                exercises.remove(it)
            }
            // A value is posted after every removal, so observers see the change even when the
            // exercise keeps other steps.
            model.exercisesLiveData.postValue(exercises)
        }
    }
}
