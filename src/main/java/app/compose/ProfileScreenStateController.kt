/*
 * Connects BottomSheetHeightController to the Compose screen state. The controller passes itself
 * as the height listener, so heights computed there are written into sheetHeight and anchorHeight
 * as dp, and currentHeight reads them back. setBottomSheetState and the two drag callbacks are the
 * calls that start moves.
 */
package app.compose

import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loyalty.profile.view.BottomSheetHeightController
import loyalty.profile.view.ScreenSizeHolder
import loyalty.profile.view.SheetValue

class ProfileScreenStateController(val screenState: ProfileScreenState, val coroutineScope: CoroutineScope) :
    BottomSheetHeightController.Listener {
    private var stateJob: Job? = null
    val offsetState = ScreenSizeHolder(screenState.screenSizeConfig)
    val anchoredDraggable =
        BottomSheetHeightController(
            screenState.screenSizeConfig,
            this,
        )

    override fun setHeight(height: Float) {
        screenState.sheetHeight.value = height.dp
    }

    /**
     * Suspends until the user screen's scroll has animated back to the top.
     */
    override suspend fun awaitFrame() {
        screenState.userScreenScrollState.animateScrollTo(0)
    }

    override fun currentHeight(): Float = screenState.getSheetHeight().value

    override fun setFinalHeight(height: Float) {
        screenState.anchorHeight.value = height.dp
    }

    fun setBottomSheetState(sheetState: SheetValue) {
        val startHeight = screenState.getSheetHeight().value
        // The start height is read before anything else, from the current sheet height. Any
        // running move is then cancelled, so only one launched move writes heights at a time.
        stateJob?.cancel()
        stateJob =
            coroutineScope.launch {
                when (sheetState) {
                    SheetValue.Expanded -> {
                        anchoredDraggable.moveToMaximumHeight(startHeight)
                    }

                    SheetValue.Centered -> {
                        anchoredDraggable.moveToCenterHeight(startHeight)
                    }

                    SheetValue.Collapsed -> {
                        anchoredDraggable.moveToMinimumHeight(startHeight)
                    }
                }
            }
        // Set right away, before the launched move has finished or even started.
        screenState.bottomSheetState = sheetState
    }

    fun onSheetDrag(delta: Float) {
        anchoredDraggable.onDrag(delta)
    }

    fun onSheetDragStopped() {
        anchoredDraggable.onDragStopped()
    }
}
