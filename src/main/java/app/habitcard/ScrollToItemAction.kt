package app.habitcard

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import app.sets.ItemSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import scroll.coordinates.NonTrackingCoordinatesCache
import scroll.coordinates.NonTrackingScrollIfNeeded
import scroll.coordinates.NonTrackingScrollIfNeededOffset
import kotlin.Unit

/**
 * Calls onBeforeScroll first, then scrolls only when cached coordinates exist for itemSet.
 */
class ScrollToItemAction(
    val onBeforeScroll: (() -> Unit),
    val itemSet: ItemSet,
    val scrollState: ScrollState,
    val coroutineScope: CoroutineScope,
    val localDensity: Density,
) : () -> Unit {

    override fun invoke() {
        onBeforeScroll.invoke()
        val instructions = NonTrackingCoordinatesCache.cache[itemSet]
        if (instructions != null) {
            val scrollValue = scrollState.value.toFloat()
            // Sum of the cache counter and the scroll offset, e.g. 800 + 200 = 1000.
            val currentScroll = NonTrackingCoordinatesCache.counter + scrollValue
            val itemBottomY = (instructions.y + instructions.height).toFloat()
            val margin = with(localDensity) { NonTrackingCoordinatesCache.spacing.toPx() }
            // Item bottom less itemHeight and spacing, e.g. 1200 - 300 - 24 = 876 px.
            val itemBottomYWithMarginAbove: Float =
                itemBottomY - with(localDensity) { (NonTrackingCoordinatesCache.itemHeight).toPx() } - margin
            val itemBottomYWithMarginBelow: Float =
                itemBottomY - with(localDensity) { (NonTrackingCoordinatesCache.spacing).toPx() }

            // Brings the item into view when it lies above or below the visible range.
            if (itemBottomYWithMarginAbove <= scrollValue) {
                // Scrolling suspends, so it runs in coroutineScope instead of blocking the click.
                coroutineScope.launch {
                    NonTrackingScrollIfNeeded(
                        scrollState,
                        instructions,
                        margin
                    )
                }
            } else if (itemBottomYWithMarginBelow >= currentScroll) {
                // Reached only when the upper test fails, so at most one scroll launches per call.
                coroutineScope.launch {
                    NonTrackingScrollIfNeededOffset(
                        scrollState,
                        itemBottomYWithMarginBelow,
                        currentScroll,
                        margin
                    )
                }
            }
        }
    }
}
