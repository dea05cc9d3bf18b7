/*
 * On resume, reads the rest-timer configuration. If no timer is running, it emits Finished.
 * Otherwise it cancels any countdown job, clears the timer, turns off refresh and emits Success.
 */
package app.train.actions

import com.gartedor.train.viewmodels.TrainViewModel
import app.workout.explanation.ExplanationAction

suspend fun TrainViewModel.handleOnResumeWorkoutCoroutine() {
    val data = restTimerUseCase.getRestTimerConfigurationData()
    when {
        !data.isTimerRunning -> {
            _viewEvents.emit(ExplanationAction.Finished())
        }

        else -> {
            countdownJob?.cancel()
            restTimerUseCase.clearRestTimer()
            shouldRefresh = false
            _viewEvents.emit(ExplanationAction.Success())
        }
    }
}
