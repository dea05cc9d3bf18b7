/*
 * Shows a title as a text button whose clicks go through a remembered Throttle and the action
 * built by LaunchDeferredAction, instead of calling onClick directly.
 */
package app.ui.widgets

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.events.ClickThrottle
import app.events.Throttle

@Composable
fun TitleButton(title: String, color: Color, modifier: Modifier = Modifier, onClick: (() -> Unit)?) {
    // Remembered without keys, so the same throttle instance and its state survive recompositions.
    val throttle: Throttle = remember { ClickThrottle() }
    // Rebuilt only when onClick or the throttle changes. onClick itself may be null.
    val throttledClick = remember(onClick, throttle) { LaunchDeferredAction(throttle, onClick) }
    TextButton(
        onClick = { throttledClick.invoke() },
        modifier = modifier,
    ) {
        Text(
            text = title,
            color = color
        )
    }
}
