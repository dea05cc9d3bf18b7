/*
 * Animates a 300 ms eased scroll to the set's y minus the offset.
 */
package scroll.coordinates

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState

internal suspend fun ScrollState.nonTrackingScrollIfNeeded(
    coordinates: SetCoordinates,
    offset: Float
) {
    // Auto-scroll
    animateScrollTo(
        coordinates.y - offset.toInt(),
        tween(300, 0, FastOutSlowInEasing)
    )
}
