/*
 * Shortens the running rest countdown by ten seconds, or ends the rest when fewer than ten seconds
 * would remain, then logs the tap with three resource strings and the base tracking properties.
 */
package app.train.actions

import app.workout.explanation.ExplanationAction
import com.gartedor.train.viewmodels.TrainViewModel

internal suspend fun TrainViewModel.subtractRestTimerCoroutine() {
    // For example, 8,000 ms remaining gives −2,000, so the rest finishes; 25,000 ms gives 15,000,
    // so the duration is cut instead.
    if (countdownFlow.value.remainingTimeTotalMillis - 10_000L <= 0L) {
        onRestTimeFinished(true)
    } else {
        restTimerUseCase.updateActiveDuration(-10_000L)
        _viewEvents.emit(ExplanationAction.Failure())
    }
    val page = resourceHelper.getString(2132018406)
    val place = resourceHelper.getString(2132017457)
    val element = resourceHelper.getString(2132017463)
    val props = uiInteractionBaseTrackingProperties
    legacyAnalyticsHelper.trackFailure(
        page,
        place,
        element,
        props,
    )
}
