/*
 * Chooses the sheet value when a drag ends and hands it to the controller's setBottomSheetState.
 * The anchor height picks one of three zones, each with its own thresholds as multiples of the
 * center height, and the current height is then mapped to Collapsed, Centered or Expanded. Heights
 * come from screenState, while thresholds come from offsetState's screen size config. Any value
 * outside every range yields Centered.
 */
package app.compose

import loyalty.profile.view.SheetValue

public class SetSheetStatusOnDragEndReference(
    private val receiver: ProfileScreenStateController,
) : Function0<Unit> {
    override fun invoke() {
        val profileScreenState = receiver.screenState
        val currentHeight = profileScreenState.getSheetHeight()
        val currentAnchor = profileScreenState.anchorHeight.value
        val screenSizeConfig = receiver.offsetState.screenSizeConfig
        val centerHeight = screenSizeConfig.centerHeightInDp
        val minHeight = screenSizeConfig.minSheetHeightInDp
        val maxHeight = screenSizeConfig.screenHeightInDp

        // The zone the drag started from (anchor) decides the thresholds used for the final height.
        val isInCollapsedZone = currentAnchor <= (centerHeight * 0.5f) && currentAnchor >= minHeight
        val isInTransitionZone1 =
            currentAnchor <= (centerHeight * 1.5f) && currentAnchor >= (centerHeight * 0.5f)
        val isInTransitionZone2 = currentAnchor <= maxHeight && currentAnchor >= (centerHeight * 1.5f)

        val result =
            when {
                isInCollapsedZone -> {
                    // In the same example, a release at or below 100dp collapses, 100–500dp
                    // centers and 500–800dp expands. If 0.25 × center is below the minimum height,
                    // Collapsed cannot be reached from this zone.
                    val betweenMinAndOneAndHalf =
                        currentHeight <= (centerHeight * 0.25f) && currentHeight >= minHeight
                    val betweenOneAndHalfAndOneAndHalf =
                        currentHeight <= centerHeight && currentHeight >= (centerHeight * 0.25f)
                    val betweenOneAndOneAndHalf =
                        currentHeight <= (centerHeight * 1.25f) && currentHeight >= centerHeight
                    val betweenOneAndHalfAndMax =
                        currentHeight <= maxHeight && currentHeight >= (centerHeight * 1.25f)

                    when {
                        betweenMinAndOneAndHalf -> SheetValue.Collapsed
                        betweenOneAndHalfAndOneAndHalf -> SheetValue.Centered
                        betweenOneAndOneAndHalf -> SheetValue.Centered
                        betweenOneAndHalfAndMax -> SheetValue.Expanded
                        else -> SheetValue.Centered
                    }
                }

                isInTransitionZone1 -> {
                    // Here the collapse limit rises to 0.75 × center: with center 400dp, 100–300dp
                    // collapses, 300–500dp centers and 500–800dp expands, so an anchor of 400dp
                    // released at 520dp expands.
                    val betweenOneAndHalfAndOne =
                        currentHeight <= (centerHeight * 0.75f) && currentHeight >= minHeight
                    val betweenOneAndOneAndHalf =
                        currentHeight <= centerHeight && currentHeight >= (centerHeight * 0.75f)
                    val betweenTwoAndPointTwoFiveAndOne =
                        currentHeight <= (centerHeight * 1.25f) && currentHeight >= centerHeight
                    val betweenOneAndQuarterAndMax =
                        currentHeight <= maxHeight && currentHeight >= (centerHeight * 1.25f)

                    when {
                        betweenOneAndHalfAndOne -> SheetValue.Collapsed
                        betweenOneAndOneAndHalf -> SheetValue.Centered
                        betweenTwoAndPointTwoFiveAndOne -> SheetValue.Centered
                        betweenOneAndQuarterAndMax -> SheetValue.Expanded
                        else -> SheetValue.Centered
                    }
                }

                isInTransitionZone2 -> {
                    // Starting high, expanding needs 1.75 × center: with center 400dp, 100–300dp
                    // collapses, 300–700dp centers and 700–800dp expands.
                    val betweenOneAndHalfAndPointSeven =
                        currentHeight <= (centerHeight * 0.75f) && currentHeight >= minHeight
                    val betweenOneAndHalfAndOne =
                        currentHeight <= centerHeight && currentHeight >= (centerHeight * 0.75f)
                    val betweenTwoAndPointTwoFiveAndOne =
                        currentHeight <= (centerHeight * 1.75f) && currentHeight >= centerHeight
                    val betweenTwoAndPointTwoFiveAndPointSeven =
                        currentHeight <= maxHeight && currentHeight >= (centerHeight * 1.75f)

                    when {
                        betweenOneAndHalfAndPointSeven -> SheetValue.Collapsed
                        betweenOneAndHalfAndOne -> SheetValue.Centered
                        betweenTwoAndPointTwoFiveAndOne -> SheetValue.Centered
                        betweenTwoAndPointTwoFiveAndPointSeven -> SheetValue.Expanded
                        else -> SheetValue.Centered
                    }
                }

                else -> SheetValue.Centered
            }

        // Only the sheet value is passed on; this method writes neither sheetHeight nor
        // anchorHeight.
        receiver.setBottomSheetState(result)
    }
}
