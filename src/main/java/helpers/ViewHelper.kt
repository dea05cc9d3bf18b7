package helpers

import android.view.View

/**
 * View helpers of the explore home screen.
 */
object ViewHelper {
    /** Lays the view out again, so a page shown again picks up changes made while hidden. */
    @JvmStatic
    fun refresh(view: View) {
        view.requestLayout()
        view.invalidate()
    }
}
