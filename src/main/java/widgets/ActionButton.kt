/*
 * Draws two call-to-action buttons in Compose. The first stacks the UI kit's button above a
 * centred disclaimer caption. It passes enabled on as the kit's selected flag and tints the
 * caption to match. The second draws a full-width pill-shaped button itself. Its fill and text
 * colours swap with isDarkMode, so the text always contrasts with its background.
 */
package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.style.AppTypography
import app.ui.style.ThemeColors

/**
 * A call-to-action button with a disclaimer line under it; enabled draws both in the dark-theme
 * colours. The button is the UI kit's selectable ActionButton.
 */
@Composable
fun ActionButton(
    enabled: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    height: Dp,
    textStyle: TextStyle,
    cornerRadius: Dp,
    disclaimer: String,
    onClick: () -> Unit,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Height, text style, corner radius and the click all come from the caller unchanged.
        app.ui.widgets.ActionButton(
            selected = enabled,
            text = text,
            minHeight = height,
            style = textStyle,
            cornerRadius = cornerRadius,
            onButtonClicked = onClick,
        )
        // Fills the column's width so that TextAlign.Center centres the caption under the button,
        // 8 dp below it.
        Text(
            text = disclaimer,
            color = if (enabled) ThemeColors.highlight else ThemeColors.mutedText,
            style = AppTypography.largeTypography.caption,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
    }
}

/**
 * A full-width call-to-action button sized by its padding; isDarkMode draws it light on the dark
 * page and dark on the light one.
 */
@Composable
fun ActionButton(
    isDarkMode: Boolean,
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    contentDescription: String = "",
    onClick: () -> Unit,
) {
    // The order of the modifiers matters. Clipping to a 50 percent corner shape before background
    // and clickable makes both the fill and the touch ripple pill-shaped. Padding comes last, so
    // it lies inside the clickable area and sets the button's size around the text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(percent = 50))
            .background(if (isDarkMode) ThemeColors.white else ThemeColors.black)
            .semantics { this.contentDescription = contentDescription }
            .clickable(onClick = onClick)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        contentAlignment = Alignment.Center,
    ) {
        // The text colour is the inverse of the fill: black on white in dark mode, white on black
        // otherwise.
        Text(text = text, color = if (isDarkMode) ThemeColors.black else ThemeColors.white, style = textStyle)
    }
}
