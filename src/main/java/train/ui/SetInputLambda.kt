/*
 * Forwards a committed set input to the view model, launching the commit in viewModelScope so the
 * UI callback returns immediately.
 */
package train.ui

import androidx.lifecycle.viewModelScope
import com.gartedor.train.TrainFragment
import app.train.actions.onValueCommittedCoroutine
import kotlinx.coroutines.launch
import tracking2.InputData
import tracking2.SetIdentifier

class SetInputLambda(
    private val fragment: TrainFragment
) : (SetIdentifier, Boolean, InputData) -> Unit {
    override fun invoke(setIdentifier: SetIdentifier, inputIsEmpty: Boolean, inputData: InputData) {
        fragment.trainViewModel.run {
            // The argument order differs from the callback's: the coroutine takes inputData before
            // inputIsEmpty.
            viewModelScope.launch(
                block = { onValueCommittedCoroutine(setIdentifier, inputData, inputIsEmpty) }
            )
        }
    }
}
