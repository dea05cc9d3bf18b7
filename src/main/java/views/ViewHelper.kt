package views

import android.view.HapticFeedbackConstants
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

    /** Feedback on the view once an item was bookmarked. */
    @JvmStatic
    fun onBookmarkAdded(view: View) = performFeedback(view)

    /** A short haptic tick confirming an action on the view. */
    @JvmStatic
    fun performFeedback(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}
