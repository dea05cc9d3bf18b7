/*
 * Translates the current ExplanationAction into a Plan and writes it into the shared spinner
 * state, so readers of that MutableState see the new plan.
 */
package ui.restTimer

import androidx.compose.runtime.MutableState
import app.workout.explanation.ExplanationAction

fun RestTimerSpinnerUpdater(
    timerState: ExplanationAction,
    spinnerState: MutableState<Plan>,
) {
    // Several actions share one outcome; for example, Cancelled and Pending both set Skip, while
    // only Success sets EndEarly.
    when (timerState) {
        is ExplanationAction.Closed,
        is ExplanationAction.Initial,
        is ExplanationAction.Skipped,
        is ExplanationAction.Failure,
        is ExplanationAction.Finished,
        -> spinnerState.value = Plan.Reset
        is ExplanationAction.Success -> spinnerState.value = Plan.EndEarly
        is ExplanationAction.Cancelled,
        is ExplanationAction.Pending,
        -> spinnerState.value = Plan.Skip
        is ExplanationAction.Next -> spinnerState.value = Plan.Idle
        // Any other action leaves the spinner state unchanged.
        else -> {}
    }
}
