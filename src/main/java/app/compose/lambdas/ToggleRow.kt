/*
 * Draws three 1 dp horizontal lines spread over the available height, an optional small "0" after
 * them, and a bold centered caption laid over the top. The enabled flag switches every line and
 * text color between two palettes; selected only decides whether the "0" appears and defaults to
 * true.
 */
package app.compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.style.AppTypography
import app.ui.style.ThemeColors
import style.Dimens

@Composable
fun ToggleRow(
    modifier: Modifier,
    enabled: Boolean,
    selected: Boolean = true
) {
    Box(modifier = modifier) {
        Row {
            // weight(1f) gives the lines whatever width the "0" leaves, and SpaceBetween puts one
            // line at the top, one in the middle and one at the bottom of the padded area.
            Column(
                modifier = Modifier.weight(1f).padding(top = 7.dp).fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Spacer(Modifier.fillMaxWidth(1f).height(1.dp).background(color = if (enabled) ThemeColors.outline else ThemeColors.lightPink, shape = RectangleShape))
                Spacer(Modifier.height(1.dp).fillMaxWidth(1f).background(color = if (enabled) ThemeColors.outline else ThemeColors.lightPink, shape = RectangleShape))
                Spacer(Modifier.height(1.dp).fillMaxWidth(1f).background(color = if (enabled) ThemeColors.outline else ThemeColors.lightPink, shape = RectangleShape))
            }

            if (selected) {
                Text(
                    "0",
                    color = if (enabled) ThemeColors.mutedText else ThemeColors.lightBlue,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(start = Dimens.padding)
                )
            }
        }

        // This box and the column both carry 7 dp top padding, so the caption's center and the
        // middle line both sit 3.5 dp below the Box's center, which lays the text across that
        // line.
        Box(modifier = Modifier.wrapContentSize().padding(top = 7.dp).align(Alignment.Center)) {
            Text(
                text = stringResource(com.gartedor.fitness.R.string.above_average),
                color = if (enabled) ThemeColors.mutedText else ThemeColors.lightBlue,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppTypography.captionTextStyle
            )
        }
    }
}
