package countdown

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import app.ui.style.ThemeColors
import formatting.TextFormatter
import train.resttimer.RestTimerState

/** The rest timer's remaining time as m:ss inside the spinner; nothing while no countdown is given. */
@Composable
fun RestTimerCountdown(
    restTimerState: () -> RestTimerState?,
    isActive: Boolean,
    modifier: Modifier,
    fontSize: TextUnit,
) {
    val state = restTimerState() ?: return
    Text(
        text = TextFormatter.formatTime(state.remainingTimeTotalMillis),
        modifier = modifier,
        fontSize = fontSize,
        color = if (isActive) ThemeColors.white else ThemeColors.lightGrey,
        maxLines = 1,
    )
}
