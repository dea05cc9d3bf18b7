package scroll.coordinates

import A.B0_2
import b1.d_2
import jn.J_2
import jn.U_2
import jn.g_2
import tracking2.TrackingSet
import z.F_2
import z.l_2

internal suspend fun B0_2.trackingScrollOnFocus(
    key: TrackingSet,
    density: d_2,
    scope: J_2
) {
    TrackingCoordinatesCache.apply {
        // The wait runs only when counter equals minIndex.
        if (counter == minIndex) {
            val delay = 500L
            U_2.a(delay)
        }
        // A set with no cached coordinates does nothing.
        cache[key]?.let { coordinates ->
            val keyboardArea = a_6.d() + minIndex
            val spacing = with(density) { a1(spacing).toInt() }
            val coordinatesBottom = coordinates.y + coordinates.height
            when {
                // Checked first, so a set at or above a_6.d() skips the bottom check.
                coordinates.y <= a_6.d() -> {
                    g_2.c(scope, null, null, {
                        val scrollTo = coordinates.y - spacing / 2
                        f(
                            scrollTo,
                            l_2.d(300, 0, F_2.b, 2)
                        )
                    }, 3)
                }

                coordinatesBottom >= keyboardArea -> {
                    g_2.c(scope, null, null, {
                        // Adds the overlap: a_6.d() 100, bottom 900, keyboardArea 800 gives 200.
                        val scrollTo = (a_6.d() + coordinatesBottom - keyboardArea)

                        f(
                            scrollTo,
                            l_2.d(300, 0, F_2.b, 2)
                        )
                    }, 3)
                }
            }
        }
    }
}
