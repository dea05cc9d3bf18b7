/*
 * Turns a set's tick-box change into a view-model coroutine that records the set as complete or
 * not complete.
 */
package train.ui

import androidx.lifecycle.viewModelScope
import com.gartedor.train.TrainFragment
import app.train.actions.onExerciseTickBoxCompleteCoroutine
import kotlinx.coroutines.launch
import tracking2.InputData
import tracking2.SetIdentifier

class SetIdentifierLambda(
    private val fragment: TrainFragment
) : (SetIdentifier, Boolean) -> Unit {
    override fun invoke(setIdentifier: SetIdentifier, isComplete: Boolean) {
        fragment.trainViewModel.run {
            // A default-constructed InputData is passed on each tick, so no typed values come with
            // it, unlike the value-commit path in SetInputLambda.
            val inputData = InputData()
            viewModelScope.launch(
                block = { onExerciseTickBoxCompleteCoroutine(setIdentifier, inputData, isComplete) }
            )
        }
    }
}
