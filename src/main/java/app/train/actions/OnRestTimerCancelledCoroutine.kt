/*
 * Cancelling the rest timer clears it, cancels any countdown job, then emits Pending.
 */
package app.train.actions

import app.workout.explanation.ExplanationAction
import com.gartedor.train.viewmodels.TrainViewModel

suspend fun TrainViewModel.onRestTimerCancelledCoroutine() {
    restTimerUseCase.clearRestTimer()
    countdownJob?.cancel()
    _viewEvents.emit(ExplanationAction.Pending())
}
