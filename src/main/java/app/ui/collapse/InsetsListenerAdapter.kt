package app.ui.collapse

import android.view.View
import android.view.WindowInsets

/**
 * Hands the system window's top inset to the callback and keeps it in SharedIntHolder, so later
 * screens can use it without waiting for an insets dispatch.
 */
class InsetsListenerAdapter(private val callback: (Int) -> Unit) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        @Suppress("DEPRECATION")
        val topInset = insets.systemWindowInsetTop
        SharedIntHolder.value = topInset
        callback(topInset)
        return insets
    }
}
