/*
 * Turns a vertical drag delta into a new sheet height; subtracting it makes upward drags grow the
 * sheet. For example, 400dp with a 20dp downward drag gives 380dp. The result is clamped to
 * minSheetHeightInDp through screen height, and coerceIn throws if the minimum exceeds the screen
 * height.
 */
package app.compose

import androidx.compose.ui.unit.Dp

public class SetSheetHeightOnDragReference(
    private val receiver: ProfileScreenStateController,
) : (Dp) -> Unit {
    override fun invoke(dragAmount: Dp) {
        val profileScreenState = receiver.screenState
        val screenSizeConfig = profileScreenState.screenSizeConfig
        val newHeight = profileScreenState.getSheetHeight() - dragAmount
        val maxHeight = screenSizeConfig.screenHeightInDp
        profileScreenState.sheetHeight.value = newHeight.coerceIn(screenSizeConfig.minSheetHeightInDp, maxHeight)
    }
}
