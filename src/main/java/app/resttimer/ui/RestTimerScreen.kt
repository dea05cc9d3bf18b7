/*
 * Builds the rest-timer configuration UI in Compose: a minute and second picker above a primary
 * action button, then a status dot and a two-choice mode selector. The composables hold no state
 * of their own. Everything shown is read from the RestTimerConfigState passed in, and each user
 * action is forwarded outward through a lambda, so the caller must supply updated state before a
 * change appears on screen. TimerPicker turns the state's active duration into minute and second
 * parts and reports each slider's changes through its own callback. The enabled flag is passed to
 * every child so they follow it together.
 */
package app.resttimer.ui

import com.gartedor.fitness.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import app.ui.widgets.ActionButton
import app.ui.widgets.SliderSection
import app.ui.widgets.StatusDot
import androidx.compose.ui.unit.dp
import app.ui.widgets.TwoButtonDialog
import timer.RestTimerMode
import train.resttimer.RestTimerConfigState
import core.utils.toMinutesAndSeconds

/**
 * Bottom padding for the primary button, which sits at the bottom edge of the 364dp constraint
 * area.
 */
val buttonBottomPadding = 30.dp

/**
 * Horizontal gap between the minute and second sliders in TimerPicker.
 */
val pickerPadding = 80.dp

/**
 * Lays out the picker and the button in a ConstraintLayout of fixed height, then stacks the status
 * dot and the mode dialog below it in the outer Column.
 */
@Composable
fun RestTimerConfig(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onTimerPrimaryButtonClicked: (RestTimerConfigState) -> Unit,
    onMinuteTimerScrolled: (Int) -> Unit,
    onSecondTimerScrolled: (Int) -> Unit,
    onRestTimerConfigurationButtonClicked: (RestTimerMode) -> Unit,
    restTimerViewConfigModel: RestTimerConfigState,
    onTooltipClick: () -> Unit,
) {
    val restTimerMode = restTimerViewConfigModel.restTimerMode
    Column(
        modifier = modifier.padding(vertical = Dimens.xLargeGap.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        ConstraintLayout(
            modifier = Modifier.height(364.dp).padding(start = Dimens.largeGap.dp, end = Dimens.largeGap.dp),
        ) {
            // Both references are created first so that the picker can be constrained against the
            // button's top edge.
            val timerPicker = createRef()
            val primaryButton = createRef()
            TimerPicker(
                modifier = Modifier.constrainAs(timerPicker) {
                    // Linking the picker between the parent's top and the button's top keeps it in
                    // the space above the button, so a taller picker cannot overlap the button.
                    linkTo(
                        start = parent.start,
                        top = parent.top,
                        end = parent.end,
                        bottom = primaryButton.top,
                    )
                },
                enabled = enabled,
                onMinuteTimerScrolled = onMinuteTimerScrolled,
                onSecondTimerScrolled = onSecondTimerScrolled,
                timeMillis = restTimerViewConfigModel.activeDuration,
            )

            // Only Manual mode gets the manual label; any other mode, Auto included, falls to the
            // else branch. A click hands back the same state object this composable was given.
            ActionButton(
                enabled = enabled,
                text = when (restTimerMode) {
                    RestTimerMode.Manual -> {
                        stringResource(id = R.string.manual_rest_timer_button_text)
                    }

                    else -> {
                        stringResource(id = R.string.auto_rest_timer_button_text)
                    }
                },
                modifier = Modifier
                    .padding(top = Dimens.xLargeGap.dp, bottom = buttonBottomPadding)
                    .constrainAs(primaryButton) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                onClickEvent = {
                    onTimerPrimaryButtonClicked(restTimerViewConfigModel)
                },
            )
        }
        StatusDot(
            active = enabled,
        )
        // The dialog's first button is enabled only in Manual mode and the second only in Auto
        // mode. Its callbacks emit a fixed mode without changing local state, so the selection
        // moves only after the caller sends back a new restTimerMode.
        TwoButtonDialog(
            highlighted = enabled,
            modifier = Modifier.padding(start = Dimens.largeGap.dp, top = Dimens.xLargeGap.dp, end = Dimens.largeGap.dp),
            titleText = stringResource(id = R.string.rest_timer_mode_title),
            firstBtnText = stringResource(id = R.string.rest_timer_manual_mode),
            secondBtnText = stringResource(id = R.string.rest_timer_auto_mode),
            firstBtnCallBack = {
                onRestTimerConfigurationButtonClicked(RestTimerMode.Manual)
            },
            secondBtnCallBack = {
                onRestTimerConfigurationButtonClicked(RestTimerMode.Auto)
            },
            firstBtnEnabled = restTimerViewConfigModel.restTimerMode == RestTimerMode.Manual,
            secondBtnEnabled = restTimerViewConfigModel.restTimerMode == RestTimerMode.Auto,
            iconCallBack = onTooltipClick,
            iconRes = R.drawable.ic_help,
        )
    }
}

@Composable
fun TimerPicker(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onMinuteTimerScrolled: (Int) -> Unit,
    onSecondTimerScrolled: (Int) -> Unit,
    timeMillis: Long,
) {
    // The first part of the converted duration feeds the minute slider and the second part feeds
    // the seconds slider.
    val time = timeMillis.toMinutesAndSeconds()
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(Dimens.smallGap.dp))
        // The row's background is azure while enabled and pale grey otherwise, so the disabled
        // look comes from the enabled flag alone.
        Row(
            modifier = Modifier.background(
                if (enabled) ThemeColors.azure else ThemeColors.paleGrey,
                RectangleShape,
            ),
        ) {
            // The minute slider gets max 59 and stepSize 1, with the current minute part passed as
            // steps.
            SliderSection(
                enabled = enabled,
                value = 0,
                max = 59,
                label = stringResource(id = R.string.min),
                steps = time.first,
                stepSize = 1,
                onValueChanged = { onMinuteTimerScrolled(it) },
            )
            Spacer(modifier = Modifier.width(pickerPadding))
            // The seconds slider gets max 55 and stepSize 5, unlike 59 and 1 for minutes. Its
            // callback forwards the reported value unchanged to onSecondTimerScrolled.
            SliderSection(
                enabled = enabled,
                value = 0,
                max = 55,
                label = stringResource(id = R.string.sec),
                steps = time.second,
                stepSize = 5,
                onValueChanged = { onSecondTimerScrolled(it) },
            )
        }
    }
}
