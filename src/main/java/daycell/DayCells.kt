package daycell

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.ui.dismiss.ColorUtils

/**
 * The day cells of the challenge calendar: an outlined circle for a day with nothing done, a
 * gradient ring for a day partly done, a filled gradient disc for a completed day, and a faint dot
 * for the placeholders after the last day. The dark flags select the colours for the black
 * background. itemKey and weekIndex identify the cell in the grid.
 */
private val DayIconSize = 40.dp

/** Habit colours as a sweep brush; a single colour is repeated so the sweep has two stops. */
private fun habitBrush(colors: List<Color>): Brush =
    Brush.sweepGradient(if (colors.size > 1) colors else List(2) { colors.firstOrNull() ?: Color.Gray })

private fun parseHabitColors(colors: List<String>): List<Color> = colors.map { Color(ColorUtils.parseColorInt(it)) }

@Composable
fun EmptyDayIcon(modifier: Modifier, itemKey: Int, dark: Boolean) {
    val outline = if (dark) Color.DarkGray else Color.LightGray
    Canvas(modifier.size(DayIconSize)) {
        drawCircle(outline, radius = size.minDimension / 2 - 1.dp.toPx(), style = Stroke(2.dp.toPx()))
    }
}

@Composable
fun PartialDayIcon(itemKey: Int, colors: List<String>, dark: Boolean) {
    val brush = habitBrush(parseHabitColors(colors))
    Canvas(Modifier.size(DayIconSize)) {
        val stroke = 4.dp.toPx()
        drawCircle(brush, radius = size.minDimension / 2 - stroke / 2, style = Stroke(stroke))
    }
}

@Composable
fun CompleteDayIcon(modifier: Modifier, colors: List<String>, itemKey: Int, weekIndex: Int) {
    val brush = habitBrush(parseHabitColors(colors))
    Canvas(modifier.size(DayIconSize)) {
        drawCircle(brush)
    }
}

@Composable
fun EmptyDayCell(dark: Boolean, itemKey: Int, startPadding: Int, bottomPadding: Int) {
    Box(Modifier.padding(start = startPadding.dp, bottom = bottomPadding.dp)) {
        EmptyDayIcon(Modifier, itemKey, dark)
    }
}

@Composable
fun PartialDayCell(startPadding: Int, bottomPadding: Int, colors: List<String>, itemKey: Int, dark: Boolean) {
    Box(Modifier.padding(start = startPadding.dp, bottom = bottomPadding.dp)) {
        PartialDayIcon(itemKey, colors, dark)
    }
}

@Composable
fun CompleteDayCell(startPadding: Int, bottomPadding: Int, colors: List<String>, weekIndex: Int, itemKey: Int) {
    Box(Modifier.padding(start = startPadding.dp, bottom = bottomPadding.dp)) {
        CompleteDayIcon(Modifier, colors, itemKey, weekIndex)
    }
}

/** The colours come as packed colour values (ColorUtils.parseColorLong). */
@Composable
fun PlaceholderDayCell(type: Int, startPadding: Int, bottomPadding: Int, colors: List<Long>) {
    val dot = colors.firstOrNull()?.let { Color(it.toULong()) } ?: Color.Gray
    Box(Modifier.padding(start = startPadding.dp, bottom = bottomPadding.dp)) {
        Canvas(Modifier.size(DayIconSize)) {
            drawCircle(dot.copy(alpha = 0.2f), radius = 4.dp.toPx())
        }
    }
}
