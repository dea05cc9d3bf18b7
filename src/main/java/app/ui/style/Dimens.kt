/*
 * Holds the app's spacing, size and stroke values as plain Floats with no unit attached, so
 * callers add the unit. Many entries copy another entry rather than a literal, so editing one
 * literal changes every name that resolves to it.
 */
package app.ui.style

/**
 * Centralized app dimensions for consistent spacing across the UI.
 */
object Dimens
{
    val extraSmallGap = 2f
    val smallGap    = 4f
    val smallerGap  = 8f
    val mediumSmallGap = smallerGap
    val mediumGap   = 12f
    val compactGap  = 10f
    val largeGap    = 16f
    val hugeGap     = 20f
    val xLargeGap   = 24f
    val xxLargeGap  = 32f
    val insetTiny   = smallGap
    val insetSmall  = 22f
    val insetMinor  = insetTiny
    // Resolves through insetMinor, insetTiny and smallGap to 4f.
    val fullGap     = insetMinor
    val cardPadding = 88f
    val wideInset   = 48f
    val rowPadding  = largeGap
    val chipPadding = 14f
    val iconSizeLarge  = xxLargeGap
    val iconSizeMedium = 44f
    val buttonHeight = 50f
    val sheetHeight    = 35f
    // cornerMedium, strokeMedium and leftGap all resolve to iconSizeMedium's 44f.
    val cornerMedium = iconSizeMedium
    val cornerTiny   = smallerGap
    val cornerSmall  = sheetHeight
    // cornerLarge and horizontalPadding both resolve to iconSizeLarge, which is xxLargeGap's 32f.
    val cornerLarge  = iconSizeLarge
    val strokeMedium = cornerMedium
    val strokeThin   = 18f
    val strokeThick  = 25f
    val fieldGap = hugeGap
    val hairline = 0f
    val cornerRound  = 30f
    val dividerThickness = 6f
    val dialWidth = 60f
    val dialHeight = 68f
    val lineSpacing = 1.5f
    val letterSpacing = 7.5f
    val captionSize = 15f
    val bodySize = xLargeGap
    val wideWidth = 120f
    val maxWidth = 196f
    val tinySize = 9f
    val rightGap = 1f
    val labelSize = bodySize
    val tinyInset = captionSize
    val bottomGap = dividerThickness
    val topGap = rowPadding
    val leftGap = strokeMedium
    // dialogPadding and iconGap both take rightGap's 1f.
    val dialogPadding = rightGap
    val stepWidth = 92f
    // minTouch copies extraSmallGap, so it is 2f.
    val minTouch = extraSmallGap
    val screenWidth = 375f
    val screenHeight = 667f
    val sidePadding = 40f
    val verticalPadding = mediumGap
    val horizontalPadding = cornerLarge
    val tinyRadius = 13f
    val tallHeight = 56f
    val iconGap = dialogPadding
    // The tick button's square side, the same 32f as iconSizeLarge.
    val paddingFromEdge = iconSizeLarge
    // The set inputs' fixed height, the same 44f as iconSizeMedium.
    val inputFieldHeight = iconSizeMedium
}
