/*
 * Shows the rest-timer settings held in a RestTimerConfigState and never changes that state
 * itself; every change goes out through a callback. The duration comes from activeDuration and the
 * mode from restTimerMode. The single enabled flag is passed to the picker, the status dot, the
 * mode dialog and both toggle buttons, so it turns the whole panel on or off at once. Each
 * callback receives a complete value: a whole duration in milliseconds from the picker, a fixed
 * false or true from the mode buttons, and the opposite of the current setting from the sound and
 * vibration buttons.
 */
package app.resttimer.ui

import com.gartedor.fitness.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.style.Dimens
import app.ui.widgets.ActionButton
import app.ui.widgets.StatusDot
import app.ui.widgets.TwoButtonDialog
import timer.RestTimerMode
import train.resttimer.RestTimerConfigState

/**
 * The rest timer's settings while no countdown runs: the duration picker, then the auto-start,
 * sound and vibration switches. Each switch hands back its new value; the help icon opens the
 * rest-timer tooltip.
 */
@Composable
fun RestTimerConfigContent(
    enabled: Boolean,
    onDurationSelected: (Long) -> Unit,
    onAutoStartToggled: (Boolean) -> Unit,
    onSoundToggled: (Boolean) -> Unit,
    onVibrationToggled: (Boolean) -> Unit,
    restTimerConfigState: RestTimerConfigState,
    onTooltipClick: () -> Unit,
) {
    // The duration is in milliseconds, as the picker arithmetic shows. For example, 125000 (2:05):
    // moving the minute wheel to 3 sends 3*60000 + 5000 = 185000, and moving the second wheel to
    // 30 sends 120000 + 30000 = 150000.
    val duration = restTimerConfigState.activeDuration
    // Any mode other than Auto counts as not auto-start.
    val isAutoStart = restTimerConfigState.restTimerMode == RestTimerMode.Auto
    Column(
        modifier = Modifier.padding(vertical = Dimens.xLargeGap.dp),
        verticalArrangement = Arrangement.spacedBy(Dimens.smallerGap.dp),
    ) {
        // The wheels change one part of the duration and keep the other, as the picker shows them.
        TimerPicker(
            enabled = enabled,
            onMinuteTimerScrolled = { onDurationSelected(it * 60000L + duration % 60000L) },
            onSecondTimerScrolled = { onDurationSelected(duration / 60000L * 60000L + it * 1000L) },
            timeMillis = duration,
        )
        // The dot follows enabled only; the mode and the toggles do not affect it.
        StatusDot(active = enabled)
        // Each button sends a fixed value instead of toggling. isAutoStart decides which of
        // firstBtnEnabled and secondBtnEnabled is true, so exactly one of them is.
        TwoButtonDialog(
            highlighted = enabled,
            modifier = Modifier.padding(horizontal = Dimens.largeGap.dp),
            titleText = stringResource(id = R.string.rest_timer_mode_title),
            firstBtnText = stringResource(id = R.string.rest_timer_settings_type_button_text_off),
            secondBtnText = stringResource(id = R.string.rest_timer_settings_type_button_text_on),
            firstBtnCallBack = { onAutoStartToggled(false) },
            secondBtnCallBack = { onAutoStartToggled(true) },
            firstBtnEnabled = !isAutoStart,
            secondBtnEnabled = isAutoStart,
            iconCallBack = onTooltipClick,
            iconRes = R.drawable.ic_help,
        )
        // Both the label and the selected state follow isSoundEnabled. A click sends the opposite
        // of the value read at composition.
        ActionButton(
            selected = restTimerConfigState.isSoundEnabled,
            text = stringResource(
                if (restTimerConfigState.isSoundEnabled) R.string.rest_timer_settings_sound_button_text_on
                else R.string.rest_timer_settings_sound_button_text_off
            ),
            modifier = Modifier.padding(horizontal = Dimens.largeGap.dp),
            enabled = enabled,
            onButtonClicked = { onSoundToggled(!restTimerConfigState.isSoundEnabled) },
        )
        // Works the same way as the sound button, driven by isVibrationEnabled.
        ActionButton(
            selected = restTimerConfigState.isVibrationEnabled,
            text = stringResource(
                if (restTimerConfigState.isVibrationEnabled) R.string.rest_timer_settings_vibration_button_text_on
                else R.string.rest_timer_settings_vibration_button_text_off
            ),
            modifier = Modifier.padding(horizontal = Dimens.largeGap.dp),
            enabled = enabled,
            onButtonClicked = { onVibrationToggled(!restTimerConfigState.isVibrationEnabled) },
        )
    }
}
