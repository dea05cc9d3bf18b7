package loyalty.profile.view

import kotlinx.coroutines.delay
import profile.ScreenSizeConfig

class BottomSheetHeightController(
    val screenSizeConfig: ScreenSizeConfig,
    val listener: Listener
) {

    interface Listener {
        fun setHeight(height: Float)
        suspend fun awaitFrame(): Any
        fun setFinalHeight(height: Float)
    }

    /**
     * Steps 5 dp per pass until the target is reached or crossed, so the last step can overshoot.
     * Example: start 100, center 112 gives 105, 110, 115, and line 43 then sets exactly 112.
     */
    suspend fun moveToCenterHeight(startHeight: Float) {
        var height = startHeight
        val distance = 5f
        // The start height decides the direction. If it already equals the center, no steps run
        // and only the final snap happens.
        if (height < screenSizeConfig.centerHeightInDp) {
            while (height < screenSizeConfig.centerHeightInDp) {
                height += distance
                listener.setHeight(height)
                // Suspends about 1 ms between steps, which paces the animation and lets
                // cancellation stop it.
                delay(1)
            }
        } else {
            while (height > screenSizeConfig.centerHeightInDp) {
                height -= distance
                listener.setHeight(height)
                delay(1)
            }
        }
        listener.awaitFrame()
        // Snaps to the exact target to undo any overshoot from the 5 dp steps before reporting the
        // final height.
        listener.setHeight(screenSizeConfig.centerHeightInDp)
        listener.setFinalHeight(screenSizeConfig.centerHeightInDp)
    }

    suspend fun moveToMaximumHeight(startHeight: Float) {
        var height = startHeight
        val distance = 5f
        while (height < screenSizeConfig.screenHeightInDp) {
            height += distance
            listener.setHeight(height)
            delay(1)
        }
        listener.awaitFrame()
        listener.setHeight(screenSizeConfig.screenHeightInDp)
        listener.setFinalHeight(screenSizeConfig.screenHeightInDp)
    }

    suspend fun moveToMinimumHeight(startHeight: Float) {
        var height = startHeight
        val distance = 5f
        // Does not run if the start height is already at or below the minimum.
        while (height > screenSizeConfig.minSheetHeightInDp) {
            height -= distance
            listener.setHeight(height)
            delay(1)
        }
        listener.setHeight(screenSizeConfig.minSheetHeightInDp)
        listener.setFinalHeight(screenSizeConfig.minSheetHeightInDp)
    }
}
