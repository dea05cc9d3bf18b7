/*
 * Shows the rest timer spinner above the pause or resume, skip and edit buttons. The spinner gets
 * lambdas for events and state rather than values, so it reads them itself. enabled drives both
 * the spinner's isActive and every button, and only the pause button keeps local state.
 */
package app.resttimer.timer

import com.gartedor.fitness.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.style.Dimens
import app.ui.widgets.ActionButton
import app.workout.explanation.ExplanationAction
import train.resttimer.RestTimerState
import ui.restTimer.RestTimerSpinner

/**
 * The running rest timer: the countdown spinner above a pause/resume, a skip and an edit button.
 * Pause and resume take turns on the one button; the sheet drops this screen when the rest ends.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RestTimerScreen(
    enabled: Boolean,
    onRestTimerEvents: () -> ExplanationAction,
    onRestTimerState: () -> RestTimerState,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onSkip: () -> Unit,
    onEdit: () -> Unit,
) {
    // Starts unpaused each time the screen enters composition, and only the pause button changes
    // it.
    var isPaused by remember { mutableStateOf(false) }
    // Centres the spinner and the row of buttons horizontally.
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.xLargeGap.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The box is 364dp tall where there is room; with fill false, its weight lets it shrink to
        // what is left after the buttons without being stretched.
        Box(modifier = Modifier.weight(1f, fill = false).height(364.dp), contentAlignment = Alignment.Center) {
            // Limited to 300dp wide with a 1:1 ratio, so the spinner is a square of at most 300dp.
            RestTimerSpinner(
                isActive = enabled,
                modifier = Modifier.widthIn(max = 300.dp).aspectRatio(1f),
                onRestTimerEvents = onRestTimerEvents,
                onRestTimerState = onRestTimerState,
            )
        }
        // FlowRow moves buttons to a new row when the width runs out, keeping each row centred
        // with equal gaps.
        FlowRow(
            modifier = Modifier.padding(horizontal = Dimens.largeGap.dp),
            horizontalArrangement = Arrangement.spacedBy(Dimens.smallerGap.dp, Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.spacedBy(Dimens.smallerGap.dp),
        ) {
            // The tap calls the action the label shows, then flips it: the first tap calls onPause
            // and the label becomes resume.
            ActionButton(
                text = stringResource(if (isPaused) R.string.rest_timer_resume_button else R.string.rest_timer_pause_button),
                onClickEvent = {
                    if (isPaused) onResume() else onPause()
                    isPaused = !isPaused
                },
                enabled = enabled,
            )
            // Skip and edit hand their taps straight to the callers.
            ActionButton(text = stringResource(R.string.skip_timer_button), onClickEvent = onSkip, enabled = enabled)
            ActionButton(text = stringResource(R.string.rest_timer_edit_button), onClickEvent = onEdit, enabled = enabled)
        }
    }
}
