/*
 * Runs train-screen setup as a no-argument callback. When the popup state is Closed, it attaches
 * the timeout controller to the fragment lifecycle, applies SetConfirmPopupStateFunction to the
 * menu-options view model, and starts collecting train finish.
 */
package train.ui

import androidx.lifecycle.lifecycleScope
import app.train.actions.SetConfirmPopupStateFunction
import com.gartedor.train.TrainFragment
import com.gartedor.train.collectTrainFinish
import kotlinx.coroutines.launch
import viewmodel.updateState
import workoutscreen.PopupDialogState

class TrainInitAction(
    val state: PopupDialogState,
    val fragment: TrainFragment
) : () -> Unit {

    override fun invoke() {
        if (state == PopupDialogState.Closed) {
            with(fragment.trainViewModel) {
                fragment.lifecycle.addObserver(workoutTimeoutController)
            }
            updateState(fragment.trainMenuOptionViewModel, SetConfirmPopupStateFunction())
            // The collection runs in lifecycleScope, so it is cancelled when the fragment's
            // lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                collectTrainFinish(fragment)
            }
        }
    }
}
