/*
 * Maps a popup dialog state to the action run when the dialog's callback fires. That action either
 * sets a workout mode, completes the workout with a picked or abandoned method, or tears down
 * after a close. Any other state does nothing.
 */
package train.ui

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.gartedor.train.TrainFragment
import com.gartedor.train.collectTrainLoad
import app.train.actions.SetConfirmPopupStateFunction
import app.train.actions.setWorkoutModeCoroutine
import app.workout.session2.CompleteMethod
import kotlinx.coroutines.launch
import workoutscreen.PopupDialogState
import viewmodel.updateState

class TrainEventHandler(
    private val action: PopupDialogState,
    private val fragment: TrainFragment,
) : () -> Unit {
    override fun invoke() {
        // Hidden counts as an abandon and completes the workout with CompleteMethod.Abandoned,
        // while CompleteMethodPicker passes on the method the user chose.
        when (action) {
            is PopupDialogState.SelectWorkoutType -> {
                fragment.trainViewModel.run {
                    viewModelScope.launch { setWorkoutModeCoroutine(action.workoutType) }
                }
            }
            is PopupDialogState.CompleteMethodPicker -> fragment.trainViewModel.completeWorkout(
                completeMethod = action.completeMethod
            )
            is PopupDialogState.Hidden -> fragment.trainViewModel.completeWorkout(CompleteMethod.Abandoned)
            is PopupDialogState.Closed -> {
                // On close, the timeout controller stops observing the fragment lifecycle, and the
                // menu view model's state is updated with SetConfirmPopupStateFunction. After
                // that, train loading is collected again.
                fragment.run {
                    lifecycle.removeObserver(trainViewModel.workoutTimeoutController)
                    updateState(trainMenuOptionViewModel, SetConfirmPopupStateFunction())
                    // this@run names the fragment, because a bare this inside launch would be the
                    // CoroutineScope.
                    lifecycleScope.launch { collectTrainLoad(this@run) }
                }
            }
            else -> Unit
        }
    }
}
