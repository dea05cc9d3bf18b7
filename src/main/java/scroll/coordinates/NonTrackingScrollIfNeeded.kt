package scroll.coordinates

import A.B0_2
import z.F_2
import z.l_2

/**
 * Offset is truncated before subtracting: y 400, offset 56.7 gives 344.
 */
internal suspend fun B0_2.nonTrackingScrollIfNeeded(
    coordinates: SetCoordinates,
    offset: Float
) {
    // Auto-scroll
    f(
        coordinates.y - offset.toInt(),
        l_2.d(300, 0, F_2.b, 2)
    )
}
