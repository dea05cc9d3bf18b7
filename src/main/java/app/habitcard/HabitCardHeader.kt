/*
 * Draws a card header: an uppercase title above a row that holds a subtitle and a caption. Every
 * text colour switches between a completed palette and an uncompleted palette.
 */
package app.habitcard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.style.AppTypography
import app.ui.style.ThemeColors
import style.Dimens as DefaultDimens
import java.util.Locale

/**
 * Top padding shared by the subtitle and the caption so both sit below the title.
 */
val spacing: Dp = 6.dp

@Composable
fun drawHeader(completed: Boolean, modifier: Modifier, title: String, subtitle: String, caption: String = "") {
    Column(modifier) {
        // Locale.ROOT makes uppercasing the same on every device locale, and a title the caller
        // has already uppercased comes out unchanged.
        Text(
            text = title.uppercase(Locale.ROOT),
            modifier = Modifier,
            color = if (completed) ThemeColors.surfaceLight else ThemeColors.black,
            style = AppTypography.typography.h5
        )

        Row {
            // The subtitle and caption share one colour rule and a body1 style in which only the
            // font family is replaced.
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = spacing),
                color = if (completed) ThemeColors.highlight else ThemeColors.lightBlue,
                style = AppTypography.typography.body1.copy(fontFamily = AppTypography.fontFamily),
            )

            Spacer(
                modifier = Modifier
                    .height(DefaultDimens.compactGap),
            )

            Text(
                text = caption,
                modifier = Modifier.padding(top = spacing),
                color = if (completed) ThemeColors.highlight else ThemeColors.lightBlue,
                style = AppTypography.typography.body1.copy(fontFamily = AppTypography.fontFamily)
            )
        }
    }
}
