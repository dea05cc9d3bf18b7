/*
 * Scrolls relative to the current scroll position, over 300 ms with easing.
 */
package scroll.coordinates

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState

internal suspend fun ScrollState.nonTrackingScrollIfNeededOffset(
    top: Float,
    heightOfOffsetAdjustment: Float,
    offset: Float,
) {
    // Auto-scroll
    animateScrollTo(
        value + (top - heightOfOffsetAdjustment).toInt() + offset.toInt(),
        tween(300, 0, FastOutSlowInEasing)
    )
}
