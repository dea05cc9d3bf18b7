/*
 * Holds fixed dp sizes that the challenge and progress composables read as constants. Each value
 * is either a literal or a number from app.ui.style.Dimens turned into Dp with .dp. A change to a
 * shared number therefore reaches every screen that uses that object, while a literal changes only
 * here. Properties that hold the same value are still separate vals, so changing one leaves the
 * others as they are.
 */
package style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.style.Dimens as StyleDimens

/**
 * Spacing and size tokens of the 66-day challenge and progress screens, in dp. Names shared with
 * app.ui.style.Dimens take its values; the rest are this feature's own.
 */
object Dimens {
    val barPadding: Dp = 13.dp
    val borderWidth: Dp = 1.dp
    /**
     * .dp is applied here, so the source value is a plain number and not already a Dp.
     */
    val bottomGap: Dp = StyleDimens.bottomGap.dp
    val bottomPadding: Dp = 24.dp
    val buttonBottomMessageSpacing: Dp = 12.dp
    val buttonBottomPadding: Dp = 24.dp
    val buttonCornerRadius: Dp = 8.dp
    val buttonGap: Dp = 12.dp
    /**
     * Follows StyleDimens.buttonHeight, so buttons here keep the same height as buttons elsewhere.
     */
    val buttonHeight: Dp = StyleDimens.buttonHeight.dp
    val buttonHorizontalPadding: Dp = 16.dp
    val buttonVerticalPadding: Dp = 12.dp
    val calendarBottomSpacing: Dp = 24.dp
    val cardCornerRadius: Dp = 16.dp
    val cardElevation: Dp = 4.dp
    val cardPadding: Dp = StyleDimens.cardPadding.dp
    val checkSize: Dp = 24.dp
    val checkTopPadding: Dp = 4.dp
    val compactGap: Dp = StyleDimens.compactGap.dp
    val contentBottomPadding: Dp = 24.dp
    val contentGap: Dp = 8.dp
    val contentPadding: Dp = 16.dp
    val contentSpacing: Dp = 16.dp
    val cornerLarge: Dp = StyleDimens.cornerLarge.dp
    val cornerMedium: Dp = StyleDimens.cornerMedium.dp
    val cornerRadius: Dp = 12.dp
    val descriptionPadding: Dp = 8.dp
    val extraSmallGap: Dp = StyleDimens.extraSmallGap.dp
    val fullGap: Dp = StyleDimens.fullGap.dp
    /**
     * The widest fixed size in this object except the share image dimensions.
     */
    val glowWidth: Dp = 120.dp
    val goalCornerRadius: Dp = 12.dp
    /**
     * The same 64 as goalItemHeight, but a separate value, so the two can diverge.
     */
    val goalHeight: Dp = 64.dp
    val goalItemHeight: Dp = 64.dp
    val goalItemHorizontalPadding: Dp = 16.dp
    val goalItemTopPadding: Dp = 8.dp
    /**
     * 8 dp less than goalHeight, for example 64 - 56 = 8.
     */
    val goalSize: Dp = 56.dp
    val habitImageCornerRadius: Dp = 12.dp
    val habitsRowPadding: Dp = 16.dp
    val headerGap: Dp = 8.dp
    val headerPadding: Dp = 16.dp
    val horizontalGap: Dp = 16.dp
    val horizontalMargin: Dp = 16.dp
    val horizontalPadding: Dp = StyleDimens.horizontalPadding.dp
    val iconBoxSize: Dp = 40.dp
    val iconContainerSize: Dp = 48.dp
    val iconGap: Dp = StyleDimens.iconGap.dp
    val iconSize: Dp = 24.dp
    val iconSizeLarge: Dp = StyleDimens.iconSizeLarge.dp
    val iconSpacing: Dp = 8.dp
    val iconTextSpacing: Dp = 8.dp
    val iconTopPadding: Dp = 8.dp
    val imageSpacing: Dp = 8.dp
    /**
     * Twice borderWidth: 2 dp against 1 dp.
     */
    val indicatorBorderWidth: Dp = 2.dp
    val indicatorDotSize: Dp = 8.dp
    val indicatorSize: Dp = 12.dp
    val indicatorSpacing: Dp = 8.dp
    val innerGap: Dp = 8.dp
    val itemSpacing: Dp = 8.dp
    val labelPadding: Dp = 8.dp
    val largeGap: Dp = StyleDimens.largeGap.dp
    val listBottomPadding: Dp = 24.dp
    /**
     * markerCorner and markerCornerRadius both hold 4 dp; a change to one does not reach the
     * other.
     */
    val markerCorner: Dp = 4.dp
    val markerCornerRadius: Dp = 4.dp
    /**
     * Reads StyleDimens.tallHeight, which has a different name, so a search for optionHeight in
     * that object finds nothing.
     */
    val optionHeight: Dp = StyleDimens.tallHeight.dp
    /**
     * Taken from StyleDimens like the screen sizes below, so layout limits follow the shared
     * values.
     */
    val maxWidth: Dp = StyleDimens.maxWidth.dp
    val mediumCircle: Dp = 28.dp
    val mediumGap: Dp = StyleDimens.mediumGap.dp
    val mediumLargeGap: Dp = 20.dp
    val mediumSmallGap: Dp = 8.dp
    val padding: Dp = 16.dp
    val padding20: Dp = 20.dp
    val paddingLarge: Dp = 24.dp
    val paddingStandard: Dp = 16.dp
    val pagerPadding: Dp = 16.dp
    val pagerTopSpacing: Dp = 24.dp
    /**
     * progressCorner and progressCornerRadius are both 4 dp, which is half of progressHeight (8
     * dp).
     */
    val progressCorner: Dp = 4.dp
    val progressCornerRadius: Dp = 4.dp
    val progressHeight: Dp = 8.dp
    val screenHeight: Dp = StyleDimens.screenHeight.dp
    val screenPadding: Dp = 16.dp
    val screenWidth: Dp = StyleDimens.screenWidth.dp
    val sectionGap: Dp = 24.dp
    val sectionSpacing: Dp = 24.dp
    val shareButtonSize: Dp = 48.dp
    val shareIconSpacing: Dp = 8.dp
    /**
     * Together with shareImageWidth, this fixes the share image at 360 by 640 dp, a width to
     * height ratio of 0.5625, which is 9:16.
     */
    val shareImageHeight: Dp = 640.dp
    val shareImageWidth: Dp = 360.dp
    val smallContentGap: Dp = 4.dp
    val smallGap: Dp = StyleDimens.smallGap.dp
    val smallSpacing: Dp = 8.dp
    val spaceLarge: Dp = 24.dp
    val spaceMedium: Dp = 16.dp
    val spaceSmall: Dp = 8.dp
    val spacing: Dp = 8.dp
    val spacingMedium: Dp = 16.dp
    val spacingXSmall: Dp = 4.dp
    val strokeThick: Dp = StyleDimens.strokeThick.dp
    val textHorizontalPadding: Dp = 16.dp
    val textSpacing: Dp = 4.dp
    /**
     * 56 dp, the same as goalSize, although the two are separate values.
     */
    val toolbarHeight: Dp = 56.dp
    val tinyGap: Dp = 4.dp
    val topBarPadding: Dp = 16.dp
    val topGap: Dp = StyleDimens.topGap.dp
    val topMargin: Dp = 16.dp
    val verticalGap: Dp = 12.dp
    val verticalSpacing: Dp = 12.dp
    val wideGap: Dp = 24.dp
    /**
     * xLargeGap and xxLargeGap are both read from StyleDimens, so their ordering depends on the
     * values set there.
     */
    val xLargeGap: Dp = StyleDimens.xLargeGap.dp
    val xxLargeGap: Dp = StyleDimens.xxLargeGap.dp
}
