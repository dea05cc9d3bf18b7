package app.compose.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.style.ThemeColors

/**
 * Takes the place of a chart page with nothing to draw: its three guide lines (top, middle, zero),
 * with the zero line drawn solid only when baseline is set.
 */
@Composable
fun ChartPlaceholder(modifier: Modifier, isDarkTheme: Boolean, baseline: Boolean) {
    val lineColor = if (isDarkTheme) ThemeColors.darkLine else ThemeColors.lightLine
    Column(modifier.fillMaxSize(), verticalArrangement = Arrangement.SpaceBetween) {
        repeat(3) { index ->
            val color = if (index == 2 && baseline) ThemeColors.darkText else lineColor
            Box(Modifier.fillMaxWidth().height(1.dp).background(color))
        }
    }
}
