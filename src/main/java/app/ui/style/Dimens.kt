package app.ui.style

import androidx.compose.ui.unit.dp

/**
 * Centralized app dimensions for consistent spacing across the UI.
 */
object Dimens
{
    // Later values alias earlier ones by name, so each must stay declared after its source and
    // follows it when it changes.
    val extraSmallGap = 2.dp
    val smallGap    = 4.dp
    val smallerGap  = 8.dp
    val mediumGap   = 12.dp
    val compactGap  = 10.dp
    val largeGap    = 16.dp
    val hugeGap     = 20.dp
    val xLargeGap   = 24.dp
    val xxLargeGap  = 32.dp
    // insetTiny, insetMinor and fullGap all chain back to smallGap, giving 4f each.
    val insetTiny   = smallGap
    val insetSmall  = 22.dp
    val insetMinor  = insetTiny
    val fullGap     = insetMinor
    val cardPadding = 88.dp
    val wideInset   = 48.dp
    val rowPadding  = largeGap
    val chipPadding = 14.dp
    // iconSizeLarge is 32f through xxLargeGap; cornerLarge and horizontalPadding inherit that 32f.
    val iconSizeLarge  = xxLargeGap
    val iconSizeMedium = 44.dp
    val buttonHeight = 50.dp
    val sheetHeight    = 35.dp
    val cornerMedium = iconSizeMedium
    val cornerTiny   = smallerGap
    val cornerSmall  = sheetHeight
    val cornerLarge  = iconSizeLarge
    // strokeMedium and leftGap resolve through cornerMedium to iconSizeMedium, 44f.
    val strokeMedium = cornerMedium
    val strokeThin   = 18.dp
    val strokeThick  = 25.dp
    val fieldGap = hugeGap
    val hairline = 0.dp
    val cornerRound  = 30.dp
    val dividerThickness = 6.dp
    val dialWidth = 60.dp
    val dialHeight = 68.dp
    val lineSpacing = 1.5.dp
    val letterSpacing = 7.5.dp
    val captionSize = 15.dp
    val bodySize = xLargeGap
    val wideWidth = 120.dp
    val maxWidth = 196.dp
    val tinySize = 9.dp
    val rightGap = 1.dp
    val labelSize = bodySize
    val tinyInset = captionSize
    val bottomGap = dividerThickness
    val topGap = rowPadding
    val leftGap = strokeMedium
    val dialogPadding = rightGap
    val stepWidth = 92.dp
    val minTouch = extraSmallGap
    val screenWidth = 375.dp
    val screenHeight = 667.dp
    val sidePadding = 40.dp
    val verticalPadding = mediumGap
    val horizontalPadding = cornerLarge
    val tinyRadius = 13.dp
    val tallHeight = 56.dp
    val iconGap = dialogPadding
}
