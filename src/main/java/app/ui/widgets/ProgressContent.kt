/*
 * Stacks two AnimatedVisibility blocks in one padded, centred box: the spinner for IN_PROGRESS and
 * the status label for every other state. On a state change the outgoing content fades quickly
 * while the incoming one waits 300 ms, so the two hardly overlap.
 */
package app.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.style.Dimens

@Composable
internal fun ProgressContent(
    buttonState: ButtonState,
    text: String
) {
    Box(
        modifier = Modifier.padding(Dimens.compactGap.dp),
        contentAlignment = Alignment.Center
    ) {
        // Progress indicator while in progress, the status label otherwise
        AnimatedVisibility(
            visible = buttonState == ButtonState.IN_PROGRESS,
            enter = enterSlide,
            exit = exitSlide
        ) {
            SlideAnimations.slideInContent()
        }
        
        // This condition is the negation of the first block's, so the two targets are always
        // opposite.
        AnimatedVisibility(
            visible = buttonState != ButtonState.IN_PROGRESS,
            enter = enterFade,
            exit = exitFade
        ) {
            // buttonState is passed through so a DISABLED label takes its highlight colour.
            StatusLabelContent(
                text = text,
                buttonState = buttonState
            )
        }
    }
}
