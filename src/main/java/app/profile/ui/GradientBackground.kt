package app.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import color.toColorLong
import loyalty.LoyaltyColour
import androidx.compose.foundation.layout.Box

/**
 * A composable function that draws a vertical gradient background.
 *
 * @param modifier The modifier to be applied to the background composable.
 * @param backgroundTopGradient The starting color of the gradient.
 * @param backgroundBottomGradient The ending color of the gradient.
 */
@Composable
public fun GradientBackground(
    modifier: Modifier = Modifier,
    backgroundTopGradient: LoyaltyColour,
    backgroundBottomGradient: LoyaltyColour,
) {
    // Always fills the available space whatever size the caller's modifier gives. Colours are
    // listed top then bottom, so swapping them flips the gradient.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(listOf(backgroundTopGradient.toColorLong(), backgroundBottomGradient.toColorLong()))
            )
    )
}
