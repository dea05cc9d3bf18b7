/*
 * Draws the icon for one calendar day, choosing the empty, partial or complete icon from its
 * status. It passes on the item key and animation flag, plus the habit colors and week index where
 * the chosen icon takes them; the calendar grid uses it as the tooltip anchor for today's cell.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import calendar.CalendarDayItem
import calendar.DayStatus
import daycell.CompleteDayIcon
import daycell.EmptyDayIcon
import daycell.PartialDayIcon

/**
 * Day cell shown inside the tooltip of the highlighted day.
 */
@Composable
internal fun DayCellContent(
    day: CalendarDayItem,
    enableAnimation: Boolean,
    itemKey: Int,
    colors: List<String>,
    weekIndex: Int,
) {
    when (day.status) {
        DayStatus.EMPTY ->
            EmptyDayIcon(Modifier, itemKey, enableAnimation)

        DayStatus.PARTIAL ->
            PartialDayIcon(itemKey, colors, enableAnimation)

        DayStatus.COMPLETE ->
            CompleteDayIcon(Modifier, colors, itemKey, weekIndex)
    }
}
