package scroll.coordinates

import A.B0_2
import z.F_2
import z.l_2

/**
 * Subtraction comes before truncation: top 120.9, adjustment 20.5 adds 100.
 */
internal suspend fun B0_2.nonTrackingScrollIfNeededOffset(
    top: Float,
    heightOfOffsetAdjustment: Float,
    offset: Float,
) {
    // Auto-scroll
    f(
        a_6.d() + (top - heightOfOffsetAdjustment).toInt() + offset.toInt(),
        l_2.d(300, 0, F_2.b, 2)
    )
}
