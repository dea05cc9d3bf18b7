/*
 * Shows or hides all registered layouts together and can schedule a delayed hide on the first
 * registered view still alive. Views are held weakly and skipped once collected; visible records
 * the last call so toggle alternates, and the listener hears every show and hide.
 */
package app.ui.collapse

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import java.lang.ref.WeakReference

class AutoHideController {
    private val views = mutableListOf<WeakReference<View>>()
    private var visible = false
    /**
     * One runnable instance is kept so removeCallbacks can cancel a hide posted earlier.
     */
    private val hideRunnable = Runnable { hide() }

    var listener: AutoHideListener? = null

    fun registerView(view: ConstraintLayout) {
        views.add(WeakReference(view))
    }

    fun show(hideDelayMs: Long? = null) {
        views.forEach { it.get()?.isVisible = true }

        val refView = views.firstNotNullOfOrNull { it.get() }
        // Cancels any pending hide first, so a second show restarts the countdown; a null delay
        // leaves the controls shown.
        refView?.removeCallbacks(hideRunnable)

        if (hideDelayMs != null) {
            refView?.postDelayed(hideRunnable, hideDelayMs)
        }

        visible = true
        listener?.onShown()
    }

    fun hide() {
        views.forEach { it.get()?.isGone = true }

        views.firstNotNullOfOrNull { it.get() }?.removeCallbacks(hideRunnable)

        visible = false
        listener?.onHidden()
    }

    /** The controls give way, as after a skip of the video. */
    fun dispose() = hide()

    /** A tap on the video shows or hides the controls. */
    fun handleClick() = toggle()

    fun toggle() {
        if (visible) hide() else show(5000L)
    }
}
