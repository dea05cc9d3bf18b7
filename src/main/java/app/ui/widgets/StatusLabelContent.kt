/*
 * Draws the button label uppercased in the small button style, using the highlight colour for
 * DISABLED and white for every other state. Kotlin's uppercase() uses the invariant locale, so
 * casing does not change with the device language.
 */
package app.ui.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.style.AppTypography
import app.ui.style.ThemeColors

@Composable
internal fun StatusLabelContent(
    text: String,
    buttonState: ButtonState
) {
    val textStyle = AppTypography.smallTypography.button
    Text(
        text = text.uppercase(),
        color = when (buttonState) {
            ButtonState.DISABLED -> ThemeColors.highlight
            else -> ThemeColors.white
        },
        style = textStyle
    )
}
