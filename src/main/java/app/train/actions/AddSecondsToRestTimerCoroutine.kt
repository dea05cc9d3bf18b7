/*
 * Extends the active rest timer only while its countdown has time left. It then emits a view event
 * and logs an analytics event built from three resource strings and the screen's tracking
 * properties.
 */
package app.train.actions

import app.workout.explanation.ExplanationAction
import com.gartedor.train.viewmodels.TrainViewModel

internal class AddSecondsToRestTimerCoroutine(
    private val viewModel: TrainViewModel
) {
    suspend fun invoke() {
        // With zero or negative remaining seconds, nothing is updated, emitted or tracked.
        if (viewModel.countdownFlow.value.remainingTimeSeconds > 0) {
            viewModel.restTimerUseCase.updateActiveDuration(10000L)
            viewModel._viewEvents.emit(
                ExplanationAction.Failure()
            )
            viewModel.legacyAnalyticsHelper.trackFailure(
                viewModel.resourceHelper.getString(2132018406),
                viewModel.resourceHelper.getString(2132017458),
                viewModel.resourceHelper.getString(2132017464),
                viewModel.uiInteractionBaseTrackingProperties
            )
        }
    }
}
