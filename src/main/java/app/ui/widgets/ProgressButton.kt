/*
 * Draws a full-width, pill-shaped button that, while buttonState is IN_PROGRESS, animates its
 * minimum width down to its content and swaps its label for a progress indicator through
 * ProgressContent. Clicks reach onClickEvent only in the ENABLED state. The top-level animation
 * specs are shared with ProgressContent: both enter fades wait 300 ms, so new content appears
 * while the 400 ms width animation is under way.
 */
package app.ui.widgets

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.style.ThemeColors

/**
 * A radius larger than half the button's height is clamped by the shape, which gives fully rounded
 * ends at any height the button takes.
 */
val buttonShape = RoundedCornerShape(200.dp)

val progressIndicatorSize = 28.dp

val enterSlide = fadeIn(animationSpec = tween(durationMillis = 200, delayMillis = 300))

/**
 * Zero duration, so the indicator disappears at once when loading ends.
 */
val exitSlide = fadeOut(animationSpec = tween(durationMillis = 0))

val enterFade = fadeIn(animationSpec = tween(durationMillis = 200, delayMillis = 300))

/**
 * The label leaves in 50 ms, well before the indicator's delayed 300 ms fade-in starts.
 */
val exitFade = fadeOut(animationSpec = tween(durationMillis = 50))

@Composable
fun ProgressButton(
    modifier: Modifier = Modifier,
    buttonState: ButtonState = ButtonState.ENABLED,
    text: String,
    onClickEvent: () -> Unit
) {
    BoxWithConstraints(
        contentAlignment = Alignment.Center,
        modifier = modifier.fillMaxWidth()
    ) {
        val inProgress = buttonState == ButtonState.IN_PROGRESS
        // Both IN_PROGRESS and DISABLED leave this false, so taps are ignored while loading as
        // well as when disabled.
        val enabled = buttonState == ButtonState.ENABLED
        // Shrinks to the content's width while in progress
        val width by animateDpAsState(
            targetValue = if (inProgress) 0.dp else maxWidth,
            animationSpec = tween(durationMillis = 400)
        )
        val color = if (buttonState == ButtonState.DISABLED) ThemeColors.disabledBackground else ThemeColors.outline
        val ripple = ripple(bounded = true, color = ThemeColors.white)
        // The minimum width animates between maxWidth and 0 dp, so in progress the card wraps only
        // the padded indicator.
        val buttonModifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple,
                enabled = enabled,
                onClick = onClickEvent
            )
            .widthIn(min = width)
        val context = LocalContext.current
        val density = LocalDensity.current
        
        // getDimension returns pixels and dividing by density converts them to dp, for example 96
        // px at density 2 gives a 48 dp minimum height.
        Card(
            modifier = buttonModifier.heightIn(min = (context.resources.getDimension(2131165278) / density.density).dp),
            shape = buttonShape,
            backgroundColor = color,
            elevation = 0.dp
        ) {
            ProgressContent(buttonState, text)
        }
    }
}
