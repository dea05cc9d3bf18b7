/*
 * Drives a bottom sheet's height in dp through a Listener. Drags move the sheet directly,
 * releasing it snaps to the nearest of three resting heights, and the suspend move functions
 * animate toward a resting height in 5 dp steps. Snaps and moves end with setHeight and then
 * setFinalHeight on an exact resting height. Drags and animation steps call only setHeight.
 */
package loyalty.profile.view

import kotlinx.coroutines.delay
import profile.ScreenSizeConfig

class BottomSheetHeightController(
    val screenSizeConfig: ScreenSizeConfig,
    val listener: Listener
) {

    /**
     * The controller keeps no height of its own and always reads it from currentHeight; it ignores
     * what awaitFrame returns.
     */
    interface Listener {
        fun setHeight(height: Float)
        suspend fun awaitFrame(): Any
        fun setFinalHeight(height: Float)
        fun currentHeight(): Float
    }

    /**
     * Follows a drag of [delta] dp (negative upwards), keeping the sheet between its minimum and
     * the screen height.
     */
    fun onDrag(delta: Float) {
        // Subtracting delta makes an upward drag grow the sheet: height 300 with delta -20 gives
        // 320 before clamping.
        val height = (listener.currentHeight() - delta)
            .coerceIn(screenSizeConfig.minSheetHeightInDp.value, screenSizeConfig.screenHeightInDp.value)
        listener.setHeight(height)
    }

    /** Snaps the sheet to the nearest of its three resting heights when the drag ends. */
    fun onDragStopped() {
        val height = listener.currentHeight()
        // Picks the nearest height by absolute distance, and a tie goes to the earlier entry. With
        // heights 100, 400 and 800 and a current height of 650, the distances are 550, 250 and
        // 150, so 800 wins.
        val target = listOf(
            screenSizeConfig.minSheetHeightInDp.value,
            screenSizeConfig.centerHeightInDp.value,
            screenSizeConfig.screenHeightInDp.value,
        ).minBy { kotlin.math.abs(it - height) }
        listener.setHeight(target)
        listener.setFinalHeight(target)
    }

    suspend fun moveToCenterHeight(startHeight: Float) {
        var height = startHeight
        val distance = 5f
        // Each step moves 5 dp, so the last step can overshoot: from 392 toward 400 it sets 397
        // and then 402, and the code after the loop snaps to exactly 400. A start equal to center
        // skips stepping.
        if (height < screenSizeConfig.centerHeightInDp.value) {
            while (height < screenSizeConfig.centerHeightInDp.value) {
                height += distance
                listener.setHeight(height)
                delay(1)
            }
        } else {
            while (height > screenSizeConfig.centerHeightInDp.value) {
                height -= distance
                listener.setHeight(height)
                delay(1)
            }
        }
        listener.awaitFrame()
        listener.setHeight(screenSizeConfig.centerHeightInDp.value)
        listener.setFinalHeight(screenSizeConfig.centerHeightInDp.value)
    }

    suspend fun moveToMaximumHeight(startHeight: Float) {
        var height = startHeight
        val distance = 5f
        while (height < screenSizeConfig.screenHeightInDp.value) {
            height += distance
            listener.setHeight(height)
            delay(1)
        }
        listener.awaitFrame()
        listener.setHeight(screenSizeConfig.screenHeightInDp.value)
        listener.setFinalHeight(screenSizeConfig.screenHeightInDp.value)
    }

    suspend fun moveToMinimumHeight(startHeight: Float) {
        var height = startHeight
        val distance = 5f
        while (height > screenSizeConfig.minSheetHeightInDp.value) {
            height -= distance
            listener.setHeight(height)
            delay(1)
        }
        listener.setHeight(screenSizeConfig.minSheetHeightInDp.value)
        listener.setFinalHeight(screenSizeConfig.minSheetHeightInDp.value)
    }
}
