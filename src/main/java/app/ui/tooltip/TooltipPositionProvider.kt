package app.ui.tooltip

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

internal class TooltipPositionProvider(
  private val alignment: Alignment,
  private val offset: IntOffset,
  private val centerPositionX: Float,
  private val edgePadding: Float,
  private val onArrowPositionX: (Float) -> Unit
) : PopupPositionProvider {

  /**
   * Place popup considering the defined alignment and offset. Then, check if popup fits on both sides
   * of the center position on the X axis. If it doesn't, shift the popup to fit the window boundaries.
   * The resulting arrow position is reported through [onArrowPositionX].
   */
  override fun calculatePosition(
    anchorBounds: IntRect,
    windowSize: IntSize,
    layoutDirection: LayoutDirection,
    popupContentSize: IntSize
  ): IntOffset {

    // The point inside the anchor that the alignment selects, measured from the anchor's top-left.
    // For example, a centred alignment on an anchor 200 wide gives x = 100.
    val anchorAlignmentStart = alignment.align(IntSize.Zero, anchorBounds.size, layoutDirection)

    // The same alignment point measured inside the popup. Subtracting it later makes the two
    // points meet.
    val tooltipAlignmentStart = alignment.align(IntSize.Zero, popupContentSize, layoutDirection)

    val anchorPoint = IntOffset(0, 0)
    val anchorAlignment = IntOffset(anchorBounds.left, anchorBounds.top)
    val anchorAlignmentOffset = IntOffset(
      x = anchorPoint.x + anchorAlignment.x,
      y = anchorPoint.y + anchorAlignment.y
    )

    val anchorAlignedOffset = IntOffset(
      x = anchorAlignmentOffset.x + anchorAlignmentStart.x,
      y = anchorAlignmentOffset.y + anchorAlignmentStart.y
    )

    val tooltipAlignedOffset = IntOffset(tooltipAlignmentStart.x, tooltipAlignmentStart.y)

    // Top-left of a popup whose alignment point sits on the anchor's alignment point.
    val alignmentTopStart = IntOffset(
      x = anchorAlignedOffset.x - tooltipAlignedOffset.x,
      y = anchorAlignedOffset.y - tooltipAlignedOffset.y
    )

    // The X offset is negated in right-to-left layouts, so it keeps pointing toward the end side.
    val mirrorOffset = IntOffset(x = offset.x * (if (layoutDirection == LayoutDirection.Ltr) 1 else -1), y = offset.y)

    val center = IntOffset(
      x = alignmentTopStart.x + mirrorOffset.x,
      y = alignmentTopStart.y + mirrorOffset.y
    )

    // For example, a window 1080 wide with 16 padding leaves 1048.
    val usableWindowWidth = windowSize.width - (2 * edgePadding)
    val fitningLeftEndPositionX =
      centerPositionX - edgePadding // available window space between center position and left edge of the window
    val fittingRightEndPositionX =
      windowSize.width - centerPositionX - edgePadding // available window space between center position and right edge of the window

    // Branches are tried in order and the first match wins. Each call reports exactly one arrow X
    // through onArrowPositionX.
    val updatedOffset = if (popupContentSize.width <= fitningLeftEndPositionX && popupContentSize.width <= fittingRightEndPositionX) {
      IntOffset(centerPositionX.toInt() - popupContentSize.width / 2, center.y)
        .also {
          onArrowPositionX.invoke(
            popupContentSize.width / 2 - edgePadding
          )
        }
    } else if (popupContentSize.width >= usableWindowWidth) {
      // The popup is at least as wide as the usable width, so it is pinned against the right
      // window edge. The arrow X is then relative to the popup's left edge.
      IntOffset(windowSize.width - popupContentSize.width, center.y)
        .also {
          onArrowPositionX.invoke(centerPositionX - it.x - edgePadding)
        }
    } else if (popupContentSize.width > fittingRightEndPositionX) {
      // The right side is too narrow, so the popup is pinned to the right window edge.
      IntOffset(windowSize.width - popupContentSize.width, center.y)
        .also {
          onArrowPositionX.invoke(
            centerPositionX - it.x - edgePadding
          )
        }
    } else if (popupContentSize.width > fitningLeftEndPositionX) {
      // The left side is too narrow, so the popup is pinned to the left window edge.
      IntOffset(0, center.y)
        .also { onArrowPositionX.invoke(fitningLeftEndPositionX) }
    } else {
      // Neither side is short, so the aligned and offset position is used unchanged.
      center.also { onArrowPositionX.invoke(centerPositionX) }
    }

    return updatedOffset
  }
}
