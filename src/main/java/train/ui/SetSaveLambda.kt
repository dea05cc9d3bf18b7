/*
 * Saves a set by running TrainSetupCoroutine with the completion flag, the fragment, the set id,
 * the optional keyboard controller held as navController, and the typed input.
 */
package train.ui

import androidx.compose.ui.platform.SoftwareKeyboardController as R1_2
import androidx.lifecycle.lifecycleScope
import com.gartedor.train.TrainFragment
import com.gartedor.train.TrainSetupCoroutine
import kotlinx.coroutines.launch
import tracking2.InputData
import tracking2.SetIdentifier

class SetSaveLambda(
    private val fragment: TrainFragment,
    private val navController: R1_2?
) : (SetIdentifier, Boolean, InputData) -> Unit {
    override fun invoke(setIdentifier: SetIdentifier, isComplete: Boolean, inputData: InputData) {
        // This uses the fragment's lifecycleScope, not the view model's scope, so the save is
        // cancelled if the fragment's lifecycle is destroyed first.
        fragment.lifecycleScope.launch(
            block = {
                TrainSetupCoroutine(
                    isComplete,
                    fragment,
                    setIdentifier,
                    navController,
                    inputData
                )
            }
        )
    }
}
