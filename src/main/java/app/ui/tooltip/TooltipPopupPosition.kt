/*
 * Holds a tooltip popup's offset, its alignment and its center X coordinate.
 */
package app.ui.tooltip

import androidx.compose.ui.unit.IntOffset

internal data class TooltipPopupPosition(
  val offset: IntOffset,
  val alignment: TooltipAlignment,
  val centerPositionX: Float
)
