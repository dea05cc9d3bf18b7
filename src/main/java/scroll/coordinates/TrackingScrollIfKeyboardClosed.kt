package scroll.coordinates

import A.B0_2
import z.F_2
import z.l_2

/**
 * Integer-halved offset is subtracted: y 500, offset 61 gives 470.
 */
internal suspend fun B0_2.trackingScrollIfKeyboardClosed(
    coordinates: SetCoordinates,
    offset: Int,
) {
    // Auto-scroll
    f(
        coordinates.y - offset / 2,
        l_2.d(300, 0, F_2.b, 2)
    )
}
