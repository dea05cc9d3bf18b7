/*
 * Computes where a tooltip popup should appear for an anchor and publishes the result into
 * positionState. It measures the room above and below the anchor inside the window's visible
 * display frame, then places the popup on the side with more room. The horizontal offset is taken
 * relative to the frame's center. The anchor's center x in window coordinates is stored as the
 * third value of TooltipPopupPosition.
 */
package app.ui.tooltip

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.IntOffset

internal class TooltipPositionCallback(
    private val anchorView: View,
    private val positionState: MutableState<TooltipPopupPosition?>
) : (LayoutCoordinates?) -> Unit {
    override fun invoke(anchorBounds: LayoutCoordinates?) {
        // Without coordinates, a zero offset with TopCenter and 0f is still published, so readers
        // of the state always get a value.
        if (anchorBounds == null) {
            val tooltipOffset = IntOffset(
                /* x = */ 0,
                /* y = */ 0
            )
            positionState.value = TooltipPopupPosition(tooltipOffset, TooltipAlignment.TopCenter, 0f)
        } else {
            // getWindowVisibleDisplayFrame fills the Rect, in pixels, with the part of the window
            // not covered by system bars.
            val windowVisibleBounds = Rect().also {
                anchorView.getWindowVisibleDisplayFrame(it)
            }
            // Bounds of the anchor in window coordinates: a = left, b = top, c = right, d = bottom
            val anchorBoundsInWindow = anchorBounds.boundsInWindow()
            // Example: frame top 50 and bottom 2000 with anchor top 300 and bottom 400 gives above
            // = 250 and below = 2000 - 50 - 400 = 1550. The popup then goes below with TopCenter.
            val distanceAbove = anchorBoundsInWindow.top - windowVisibleBounds.top
            val distanceBelow =
                windowVisibleBounds.bottom - windowVisibleBounds.top - anchorBoundsInWindow.bottom
            // Place the tooltip on the side of the anchor that has more room
            val tooltipPosition = if (distanceAbove < distanceBelow) {
                // x is the anchor center minus the frame center, truncated to Int. An anchor
                // spanning 100..300 in a frame centred at 540 gives 200 - 540 = -340.
                val tooltipOffset = IntOffset(
                    /* x = */ (anchorBoundsInWindow.right - (anchorBoundsInWindow.right - anchorBoundsInWindow.left) / 2 - windowVisibleBounds.centerX()).toInt(),
                    /* y = */ anchorBounds.size.height
                )

                // The untruncated center, 200f in that example, is kept as a Float for the pointer
                // position.
                val tooltipOffsetCenter =
                    anchorBoundsInWindow.right - (anchorBoundsInWindow.right - anchorBoundsInWindow.left) / 2

                TooltipPopupPosition(tooltipOffset, TooltipAlignment.TopCenter, tooltipOffsetCenter)
            } else {
                // y is negated, so the popup moves up by the anchor height. BottomCenter makes
                // TooltipArrowDrawer place the pointer at the bubble's bottom edge.
                val tooltipOffset = IntOffset(
                    /* x = */ (anchorBoundsInWindow.right - (anchorBoundsInWindow.right - anchorBoundsInWindow.left) / 2 - windowVisibleBounds.centerX()).toInt(),
                    /* y = */ -anchorBounds.size.height
                )
                val tooltipOffsetCenter =
                    anchorBoundsInWindow.right - (anchorBoundsInWindow.right - anchorBoundsInWindow.left) / 2
                TooltipPopupPosition(tooltipOffset, TooltipAlignment.BottomCenter, tooltipOffsetCenter)
            }
            // Assigning the MutableState notifies Compose readers of positionState, which then
            // recompose.
            positionState.value = tooltipPosition
        }
    }
}
