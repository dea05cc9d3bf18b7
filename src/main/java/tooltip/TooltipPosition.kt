package tooltip

/**
 * Where a tooltip is placed, wrapping the raw value it was read from.
 */
class TooltipPosition(val fieldValue: Any)
