package views

import android.view.View

/**
 * View helpers of the dialog and widget actions.
 */
object ViewHelper {
    /** Stops the view's running property and view animations before an action acts on it. */
    @JvmStatic
    fun cancelAnimations(view: View) {
        view.animate().cancel()
        view.clearAnimation()
    }
}
