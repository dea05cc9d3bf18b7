package app.ui.system

import android.os.Build
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

/**
 * From API 30: hidden system bars come back for a moment on a swipe and then hide again, like
 * IMMERSIVE_STICKY did before.
 */
object SystemBarsHelper {
    @RequiresApi(Build.VERSION_CODES.R)
    fun applyBehavior(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
