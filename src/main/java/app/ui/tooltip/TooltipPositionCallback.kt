package app.ui.tooltip

import X.q0_2
import android.graphics.Rect
import android.view.View

class TooltipPositionCallback(
    private val anchorView: View,
    private val positionState: q0_2<TooltipPopupPosition>
) : (D0.r_2) -> Unit {
    override fun invoke(anchorBounds: D0.r_2) {
        // With no anchor bounds the tooltip falls back to zero offset, TopCenter alignment and a
        // centre of 0f.
        if (anchorBounds == null) {
            val tooltipOffset = b1.o_2.a(
                /* x = */ 0,
                /* y = */ 0
            )
            positionState.value = TooltipPopupPosition(tooltipOffset, TooltipAlignment.TopCenter, 0f)
        } else {
            val windowVisibleBounds = Rect().also {
                anchorView.getWindowVisibleDisplayFrame(it)
            }
            // Bounds of the anchor in window coordinates: a = left, b = top, c = right, d = bottom
            val anchorBoundsInWindow = D0.s_2.c(anchorBounds)
            // Room above the anchor, measured from the top of the visible window frame.
            val distanceAbove = anchorBoundsInWindow.b - windowVisibleBounds.top
            val distanceBelow =
                windowVisibleBounds.bottom - windowVisibleBounds.top - anchorBoundsInWindow.d
            // Place the tooltip on the side of the anchor that has more room
            val tooltipPosition = if (distanceAbove < distanceBelow) {
                // x is the anchor's horizontal centre relative to the window centre, e.g. a=100,
                // c=300, centerX=540 gives 200 - 540 = -340.
                val tooltipOffset = b1.o_2.a(
                    /* x = */ (anchorBoundsInWindow.c - (anchorBoundsInWindow.c - anchorBoundsInWindow.a) / 2 - windowVisibleBounds.centerX()).toInt(),
                    /* y = */ (anchorBounds.b() and 0xffffffffL).toInt()
                )

                // The absolute anchor centre x (200 in the example), not relative to the window
                // centre like the x offset.
                val tooltipOffsetCenter =
                    anchorBoundsInWindow.c - (anchorBoundsInWindow.c - anchorBoundsInWindow.a) / 2

                TooltipPopupPosition(tooltipOffset, TooltipAlignment.TopCenter, tooltipOffsetCenter)
            } else {
                // Same x as the other branch; y uses the same low 32 bits of anchorBounds.b(),
                // negated for BottomCenter.
                val tooltipOffset = b1.o_2.a(
                    /* x = */ (anchorBoundsInWindow.c - (anchorBoundsInWindow.c - anchorBoundsInWindow.a) / 2 - windowVisibleBounds.centerX()).toInt(),
                    /* y = */ -(anchorBounds.b() and 0xffffffffL).toInt()
                )
                val tooltipOffsetCenter =
                    anchorBoundsInWindow.c - (anchorBoundsInWindow.c - anchorBoundsInWindow.a) / 2
                TooltipPopupPosition(tooltipOffset, TooltipAlignment.BottomCenter, tooltipOffsetCenter)
            }
            positionState.value = tooltipPosition
        }
    }
}
