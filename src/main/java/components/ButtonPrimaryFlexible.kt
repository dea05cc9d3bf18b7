/*
 * Draws a pill-shaped clickable button with a caption under it, stacked in a centred column. The
 * button fills the column's width at buttonHeight. isDarkMode swaps the button's fill and label
 * between white and black, so the label always contrasts with its fill. The caption's colour
 * switches with the same flag.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.style.AppTypography
import app.ui.style.ThemeColors

/**
 * The primary button of the 66-day pages with a message line under it; isDarkMode draws it light
 * on the dark page and dark on the light one.
 */
@Composable
fun ButtonPrimaryFlexible(
    isDarkMode: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    buttonHeight: Dp,
    textStyle: TextStyle,
    bottomMessageSpacing: Dp,
    bottomMessage: String,
    onButtonClick: () -> Unit,
) {
    // The caller's modifier sizes and places the whole column, while the button and the caption
    // each get their own new modifiers.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Clipping comes before background and clickable, so both the fill and the click
        // indication are cut to the 50-percent shape; at a height of 48 dp the corners get a 24 dp
        // radius, giving fully round ends.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(buttonHeight)
                .clip(RoundedCornerShape(percent = 50))
                .background(if (isDarkMode) ThemeColors.white else ThemeColors.black)
                .clickable(onClick = onButtonClick),
            contentAlignment = Alignment.Center,
        ) {
            // The label colour is always the opposite of the fill, for example black text on a
            // white fill when isDarkMode is true.
            Text(text = text, color = if (isDarkMode) ThemeColors.black else ThemeColors.white, style = textStyle)
        }
        Spacer(modifier = Modifier.height(bottomMessageSpacing))
        // The caption always uses the large typography's caption style, whatever textStyle the
        // button was given.
        Text(
            text = bottomMessage,
            color = if (isDarkMode) ThemeColors.highlight else ThemeColors.mutedText,
            style = AppTypography.largeTypography.caption,
        )
    }
}
