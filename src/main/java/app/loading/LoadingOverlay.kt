/*
 * Shows or hides a single tagged ProgressBar inside a layout and sets the anchor's enabled state
 * to match.
 */
package app.loading

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * A spinner laid over a screen while it loads; the anchor view (the screen's action area) is
 * disabled for that time.
 */
object LoadingOverlay {
    private const val TAG = "loading_overlay"

    fun setLoading(layout: ViewGroup, anchor: View, loading: Boolean) {
        // The tag lookup finds an existing spinner, so calling setLoading(true) twice adds only
        // one.
        val overlay = layout.findViewWithTag<View>(TAG)
        if (loading) {
            if (overlay == null) {
                val spinner = ProgressBar(layout.context).apply {
                    tag = TAG
                    isIndeterminate = true
                }
                val size = ViewGroup.LayoutParams.WRAP_CONTENT
                // Centering needs the parent's own params type; other ViewGroups get plain
                // wrap-content params and place the spinner their own way.
                val params = when (layout) {
                    is CoordinatorLayout -> CoordinatorLayout.LayoutParams(size, size).apply { gravity = Gravity.CENTER }
                    is FrameLayout -> FrameLayout.LayoutParams(size, size, Gravity.CENTER)
                    else -> ViewGroup.LayoutParams(size, size)
                }
                layout.addView(spinner, params)
            }
        } else if (overlay != null) {
            layout.removeView(overlay)
        }
        // Runs in both branches, so the anchor is re-enabled even when no spinner was present.
        anchor.isEnabled = !loading
    }
}
