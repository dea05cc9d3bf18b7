/*
 * Opening rest from the menu reloads the rest-timer configuration into its state, shows the
 * rest-timer screen and emits Closed.
 */
package app.train.actions

import workoutscreen.ScreenState
import com.gartedor.train.viewmodels.TrainViewModel
import app.workout.explanation.ExplanationAction

suspend fun TrainViewModel.onMenuRestOptionClickedCoroutine() {
    restTimerState.value = restTimerUseCase.getRestTimerConfigurationData()
    tooltipState.value = ScreenState.RestTimer
    _viewEvents.emit(ExplanationAction.Closed())
}
