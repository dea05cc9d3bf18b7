package app.ui.tooltip

/**
 * Which side of its anchor a tooltip shows on.
 */
enum class TooltipAlignment {
    TopCenter,
    BottomCenter,
}
