/*
 * This click handler always runs the caller's callback first. Then, if coordinates are cached for
 * the item, it scrolls so the item comes into view. It converts dp values to pixels with the given
 * density and compares the item's bottom edge with the scroll value and with that value plus the
 * cache's counter. The scroll runs in a coroutine on the supplied scope, so invoke returns at
 * once.
 */
package app.habitcard

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import tracking2.Set as ItemSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import scroll.coordinates.NonTrackingCoordinatesCache
import scroll.coordinates.nonTrackingScrollIfNeeded
import scroll.coordinates.nonTrackingScrollIfNeededOffset
import androidx.compose.ui.unit.dp
import kotlin.Unit

class ScrollToItemAction(
    val onBeforeScroll: (() -> Unit),
    val itemSet: ItemSet,
    val scrollState: ScrollState,
    val coroutineScope: CoroutineScope,
    val localDensity: Density,
) : () -> Unit {

    override fun invoke() {
        onBeforeScroll.invoke()
        // The lookup is keyed by the item set. With no cache entry nothing scrolls, but
        // onBeforeScroll has already run.
        val instructions = NonTrackingCoordinatesCache.cache[itemSet]
        if (instructions != null) {
            val scrollValue = scrollState.value.toFloat()
            val currentScroll = NonTrackingCoordinatesCache.counter + scrollValue
            val itemBottomY = (instructions.y + instructions.height).toFloat()
            val margin = with(localDensity) { NonTrackingCoordinatesCache.spacing.dp.toPx() }
            // Example at density 2, itemHeight 100 and spacing 8: margin is 16px. With y 300 and
            // height 200, the bottom is 500 and this value is 284, so any scrollValue of 284 or
            // more takes the first branch.
            val itemBottomYWithMarginAbove: Float =
                itemBottomY - with(localDensity) { (NonTrackingCoordinatesCache.itemHeight).dp.toPx() } - margin
            val itemBottomYWithMarginBelow: Float =
                itemBottomY - with(localDensity) { (NonTrackingCoordinatesCache.spacing).dp.toPx() }

            // Brings the item into view when it lies above or below the visible range.
            if (itemBottomYWithMarginAbove <= scrollValue) {
                coroutineScope.launch {
                    scrollState.nonTrackingScrollIfNeeded(
                        instructions,
                        margin
                    )
                }
            } else if (itemBottomYWithMarginBelow >= currentScroll) {
                coroutineScope.launch {
                    scrollState.nonTrackingScrollIfNeededOffset(
                        itemBottomYWithMarginBelow,
                        currentScroll,
                        margin
                    )
                }
            }
        }
    }
}
