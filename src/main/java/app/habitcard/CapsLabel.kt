package app.habitcard

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.style.AppTypography
import app.ui.style.ThemeColors

/**
 * Shows [text] in upper case with the card label style.
 *
 * The color defaults to the active or inactive label color depending on [isActive].
 */
@Composable
fun CapsLabel(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    text: String,
    color: Color = if (isActive) ThemeColors.highlight else ThemeColors.mutedText,
) {
    // uppercase() ignores the device locale, so the casing is the same on every device.
    Text(
        text = text.uppercase(),
        style = AppTypography.smallTypography.subtitle2,
        modifier = modifier,
        color = color
    )
}
