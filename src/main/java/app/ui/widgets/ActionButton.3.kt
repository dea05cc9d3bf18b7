/*
 * Draws a full-width, fixed-height clickable bar with a centred label. Its background and text
 * colours are picked from the enabled and highlighted flags, so the same call covers four looks.
 */
@file:JvmName("ActionButton")

package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material3.Text
import app.ui.style.AppTypography
import app.ui.style.Dimens
import app.ui.style.ThemeColors

@Composable
fun Button(
    enabled: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    highlighted: Boolean,
    onButtonClicked: () -> Unit
) {
    val backGroundColor = if (enabled) {
        if (highlighted) ThemeColors.chipSelected else ThemeColors.outline
    } else {
        if (highlighted) ThemeColors.green else ThemeColors.white
    }
    val textColor = if (enabled) {
        if (highlighted) ThemeColors.background else ThemeColors.chipSelected
    } else {
        if (highlighted) ThemeColors.white else ThemeColors.lightBlue
    }
    // The caller's modifier comes first. Clip runs before clickable and background, so the click
    // ripple and the rectangular fill are both cut to the rounded corners.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Dimens.insetTiny.dp))
            .clickable(onClick = onButtonClicked)
            .fillMaxWidth()
            .defaultMinSize(minWidth = Dimens.iconSizeMedium.dp)
            .height(Dimens.buttonHeight.dp)
            .background(backGroundColor, RectangleShape),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text,
            style = AppTypography.smallTypography.button,
            color = textColor,
            modifier = Modifier
                .padding(horizontal = Dimens.largeGap.dp)
        )
    }
}
