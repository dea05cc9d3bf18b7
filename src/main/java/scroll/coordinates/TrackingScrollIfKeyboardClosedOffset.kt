/*
 * Animates an absolute 300 ms scroll derived from a set's top and height.
 */
package scroll.coordinates

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState

internal suspend fun ScrollState.trackingScrollIfKeyboardClosedOffset(
    top: Int,
    height: Int,
    spaceAtTheTop: Int,
    heightOfOffsetAdjustment: Int,
) {
    // Auto-scroll
    animateScrollTo(
        top + height - spaceAtTheTop + heightOfOffsetAdjustment / 2,
        tween(300, 0, FastOutSlowInEasing)
    )
}
