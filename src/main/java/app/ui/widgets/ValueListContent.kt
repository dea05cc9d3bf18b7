/*
 * Draws five picker labels: the item at index, plus the two items before it and the two after it,
 * fetched through getWrappedItem by relative offset. Each label is shifted vertically by a
 * multiple of startPadding and faded by its own alpha argument, from spacing at the top to
 * endPadding at the bottom.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.flow.getWrappedItem

// Shows the selected value with two neighbours above and below it.
@Composable
internal fun ValueListContent(
    enabled: Boolean,
    values: List<*>,
    index: Int,
    startPadding: Dp,
    spacing: Float,
    topPadding: Float,
    middlePadding: Float,
    bottomPadding: Float,
    endPadding: Float
) {
    val s0 = getWrappedItem(-2, index, values).toString()
    val m0 = Modifier

    // With startPadding at 20dp, the five labels sit at -40, -20, 0, 20 and 40 dp.
    val m1 = m0.offset(x = 0.dp, y = -startPadding * 2).alpha(spacing)

    drawPickerLabel(enabled, s0, m1)
    val s1 = getWrappedItem(-1, index, values).toString()
    val m2 = m0.offset(x = 0.dp, y = -startPadding).alpha(topPadding)

    drawPickerLabel(enabled, s1, m2)
    // The centre item is read directly, so index must be a valid position in values.
    val s2 = values[index].toString()
    val m3 = m0.alpha(middlePadding)
    drawPickerLabel(enabled, s2, m3)
    val s3 = getWrappedItem(1, index, values).toString()

    val m4 = m0.offset(x = 0.dp, y = startPadding).alpha(bottomPadding)
    drawPickerLabel(enabled, s3, m4)
    val s4 = getWrappedItem(2, index, values).toString()

    val m5 = m0.offset(x = 0.dp, y = startPadding * 2).alpha(endPadding)
    drawPickerLabel(enabled, s4, m5)
}
