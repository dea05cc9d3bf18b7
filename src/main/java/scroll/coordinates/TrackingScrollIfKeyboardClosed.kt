/*
 * Animates a 300 ms eased scroll to the set's y minus half the offset.
 */
package scroll.coordinates

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState

internal suspend fun ScrollState.trackingScrollIfKeyboardClosed(
    coordinates: SetCoordinates,
    offset: Int,
) {
    // Auto-scroll
    animateScrollTo(
        coordinates.y - offset / 2,
        tween(300, 0, FastOutSlowInEasing)
    )
}
