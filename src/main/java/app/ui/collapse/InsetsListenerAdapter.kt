package app.ui.collapse

import android.view.View
import android.view.WindowInsets

/**
 * Passes the top system-window inset of the first insets dispatch to the callback and keeps it in
 * SharedIntHolder, so later views can use it right away.
 */
class InsetsListenerAdapter(private val callback: (Int) -> Unit) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        val top = insets.systemWindowInsetTop
        SharedIntHolder.sharedValue = top
        callback(top)
        return insets
    }
}
