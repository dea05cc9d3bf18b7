/*
 * Scrolls a focused tracking set into view using its cached coordinates: a set at or above the
 * current scroll value moves up, and a set whose bottom reaches value plus minIndex moves down by
 * the overlap. Each animation runs in its own coroutine on the given scope, so the call returns
 * before scrolling ends. A set with no cache entry, or one lying wholly inside that band, is left
 * where it is.
 */
package scroll.coordinates

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.dp
import tracking2.TrackingSet

internal suspend fun ScrollState.trackingScrollOnFocus(
    key: TrackingSet,
    density: Density,
    scope: CoroutineScope
) {
    TrackingCoordinatesCache.apply {
        if (counter == minIndex) {
            val delay = 500L
            kotlinx.coroutines.delay(delay)
        }
        cache[key]?.let { coordinates ->
            val keyboardArea = value + minIndex
            // The cache spacing is in dp and is converted with the density, then truncated: 16 dp
            // at density 2.5 gives 40 px, so the upward case keeps 20 px above the set.
            val spacing = with(density) { spacing.dp.toPx().toInt() }
            val coordinatesBottom = coordinates.y + coordinates.height
            when {
                // Checked first, so a set at or above value skips the bottom check.
                coordinates.y <= value -> {
                    scope.launch {
                        val scrollTo = coordinates.y - spacing / 2
                        animateScrollTo(
                            scrollTo,
                            tween(300, 0, FastOutSlowInEasing)
                        )
                    }
                }

                coordinatesBottom >= keyboardArea -> {
                    scope.launch {
                        // Adds the overlap: value 100, bottom 900, keyboardArea 800 gives 200.
                        val scrollTo = (value + coordinatesBottom - keyboardArea)

                        animateScrollTo(
                            scrollTo,
                            tween(300, 0, FastOutSlowInEasing)
                        )
                    }
                }
            }
        }
    }
}
