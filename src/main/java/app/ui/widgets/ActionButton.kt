/*
 * Draws a fully rounded, clickable row that holds one centred, uppercase label. The enabled flag
 * only chooses the background and text colours; the click handler stays attached either way.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.style.AppTypography
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import java.util.Locale

@Composable
fun ActionButton(
    text: String,
    onClickEvent: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Clipping before clickable keeps the touch ripple inside the pill shape.
    // RoundedCornerShape(100) is a percentage, so both ends become half circles.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(100))
            .clickable(onClick = onClickEvent)
            .widthIn(min = Dimens.wideWidth.dp)
            .background(if (enabled) ThemeColors.highlight else ThemeColors.azure),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Locale.ROOT makes the uppercasing the same whatever the device locale is.
        Text(
            text = text.uppercase(Locale.ROOT),
            modifier = Modifier.padding(
                horizontal = 30.dp,
                vertical = 12.dp
            ),
            color = if (enabled) ThemeColors.highlightText else ThemeColors.buttonText,
            style = AppTypography.smallTypography.button
        )
    }
}
