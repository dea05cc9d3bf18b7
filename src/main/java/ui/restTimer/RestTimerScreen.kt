/*
 * Lays out a rest-timer panel in a ConstraintLayout: a fixed-size spinner box, a skip button in
 * the top-right corner, a status dot and, at the bottom, a dialog for adjusting seconds. The panel
 * holds no state of its own. The enabled flag and the callbacks pass straight to the child
 * widgets, and the event and state lambdas reach the spinner without being invoked here. The
 * vertical order comes from a chain of constraints: dialog to parent bottom, dot above the dialog,
 * spinner above the dot.
 */
package ui.restTimer

import com.gartedor.fitness.R

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.style.Dimens
import app.ui.widgets.ActionButton
import app.ui.widgets.StatusDot
import app.ui.widgets.TwoButtonDialog
import app.workout.explanation.ExplanationAction
import train.resttimer.RestTimerState

/**
 * Together with CONTENT_HEIGHT this gives the spinner area a fixed 300 by 364 dp footprint.
 */
private val CONTENT_WIDTH = 300.dp
private val CONTENT_HEIGHT = 364.dp

@Composable
fun RestTimerPanel(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onTrainRestTimerEvents: () -> ExplanationAction,
    onRestTimerState: () -> RestTimerState,
    onTimerSkipped: () -> Unit,
    onAddSeconds: () -> Unit,
    onSubtractSeconds: () -> Unit,
    onSpinnerClick: () -> Unit = {},
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.xLargeGap.dp)
    ) {
        // References are bound by position: skipFoldedLayout anchors the status dot and openButton
        // anchors the dialog, so reordering this list changes which child each constraint moves.
        val (spinnerLayout, skipButton, skipFoldedLayout, openButton) = createRefs()

        Box(
            modifier = Modifier
                .height(CONTENT_HEIGHT)
                .constrainAs(spinnerLayout) {
                    // A 0.5 bias centres the box horizontally and halfway between the parent top
                    // and the dot's top, so a taller dialog or dot pushes it upward.
                    linkTo(
                        start = parent.start,
                        top = parent.top,
                        end = parent.end,
                        bottom = skipFoldedLayout.top,
                        horizontalBias = 0.5f,
                        verticalBias = 0.5f
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            RestTimerSpinner(
                isActive = enabled,
                modifier = Modifier.width(CONTENT_WIDTH),
                onRestTimerEvents = onTrainRestTimerEvents,
                onRestTimerState = onRestTimerState,
                onEnd = onSpinnerClick
            )
        }

        // Its top shares the parent top with the spinner box, so it overlaps the box's upper-right
        // area rather than taking its own row.
        ActionButton(
            text = stringResource(R.string.skip_timer_button),
            onClickEvent = onTimerSkipped,
            enabled = enabled,
            modifier = Modifier
                .constrainAs(skipButton) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .padding(end = Dimens.largeGap.dp)
        )

        StatusDot(
            modifier = Modifier.constrainAs(skipFoldedLayout) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(openButton.top)
            },
            active = enabled
        )

        // Arguments are positional and must follow TwoButtonDialog's parameter order; the subtract
        // callback comes before the add callback.
        TwoButtonDialog(
            enabled,
            Modifier
                .padding(start = Dimens.largeGap.dp, top = Dimens.xLargeGap.dp, end = Dimens.largeGap.dp)
                .constrainAs(openButton) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            stringResource(R.string.rest_timer_title),
            stringResource(R.string.add_or_remove_seconds_message),
            stringResource(R.string.add_seconds_action),
            { onSubtractSeconds() },
            { onAddSeconds() },
            false,
            false,
            iconRes = R.drawable.ic_more_horiz_grey_24dp
        )
    }
}
