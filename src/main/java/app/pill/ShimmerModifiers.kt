/*
 * Paints a moving diagonal two-colour gradient behind the modified element. An infinite transition
 * moves an offset from 0 to 400 pixels every 1.5 seconds. That offset places a 100-pixel gradient
 * band, and mirror tiling repeats the band across the rest of the area.
 */
package app.pill

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TileMode
import app.theme.ColorPalette

/**
 * composed is needed because the infinite transition must be remembered inside a composition,
 * separately for each element that uses the modifier.
 */
fun Modifier.withShimmerBackground(): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "")
    // The value goes linearly from 0 to 400 over 1500 ms, so it moves about 0.27 px per ms, then
    // jumps back to 0 because the mode is Restart.
    val translateAnim by transition.animateFloat(
        initialValue = 0f,
        targetValue = 400f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1500,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "",
    )
    val shimmerColors = listOf(
        ColorPalette.grey200,
        Color(0xFFF2F2F2),
    )
    // At an offset of 200, the band runs from (200,200) to (300,300). Mirror tiling reflects it on
    // both sides, so every pixel outside the band is still painted.
    val brush = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(translateAnim, translateAnim),
        end = Offset(translateAnim, translateAnim).plus(Offset(100f, 100f)),
        tileMode = TileMode.Mirror,
    )
    // The gradient is drawn in a plain rectangle, so it ignores any clip shape set later in the
    // chain.
    then(background(brush, RectangleShape))
}
