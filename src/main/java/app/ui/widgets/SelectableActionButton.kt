/*
 * Renders a rounded, clickable row with centred text, whose background and text colours come from
 * the selected and enabled flags, giving four distinct looks. The modifier chain clips first, so
 * the ripple and background follow the rounded corners. Semantics then set the content
 * description, which defaults to an empty string.
 */
package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.style.Dimens
import app.ui.style.AppTypography
import app.ui.style.ThemeColors

@Composable
fun ActionButton(
    selected: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    minHeight: Dp = Dimens.insetSmall.dp,
    buttonWidth: Dp = 0.dp,
    style: TextStyle = AppTypography.smallTypography.button,
    cornerRadius: Dp = Dimens.iconSizeMedium.dp,
    contentDescription: String = "",
    onButtonClicked: () -> Unit
) {
    // A zero width means the button fills the available width
    val hasWidth = buttonWidth != 0.dp
    // The first matching branch wins, so selected is checked together with enabled before either
    // flag alone. For example, selected and disabled gives a light grey background.
    val backgroundColor = when {
        selected && enabled -> ThemeColors.white
        selected -> ThemeColors.lightGrey
        enabled -> ThemeColors.outline
        else -> ThemeColors.pink
    }
    
    // Width is fixed only when buttonWidth is non-zero, while minHeight sets only a lower bound,
    // so taller text can still grow the row.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius, cornerRadius, cornerRadius, cornerRadius))
            .semantics { this.contentDescription = contentDescription }
            .clickable(enabled = enabled, onClick = onButtonClicked)
            .then(if (hasWidth) Modifier.width(buttonWidth) else Modifier.fillMaxWidth())
            .heightIn(min = minHeight)
            .background(
                color = backgroundColor,
                shape = RectangleShape
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text colour follows the same four cases in the same order, so selected but disabled
        // pairs azure text with the light grey background.
        Text(
            text = text,
            color = when {
                selected && enabled -> ThemeColors.mutedText
                selected -> ThemeColors.azure
                enabled -> ThemeColors.white
                else -> ThemeColors.highlight
            },
            style = style
        )
    }
}
