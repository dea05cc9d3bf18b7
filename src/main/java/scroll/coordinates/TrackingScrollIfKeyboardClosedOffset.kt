package scroll.coordinates

import A.B0_2
import z.F_2
import z.l_2

/**
 * Only the adjustment is halved: 200 + 50 - 30 + 21/2 gives 230.
 */
internal suspend fun B0_2.trackingScrollIfKeyboardClosedOffset(
    top: Int,
    height: Int,
    spaceAtTheTop: Int,
    heightOfOffsetAdjustment: Int,
) {
    // Auto-scroll
    f(
        top + height - spaceAtTheTop + heightOfOffsetAdjustment / 2,
        l_2.d(300, 0, F_2.b, 2)
    )
}
