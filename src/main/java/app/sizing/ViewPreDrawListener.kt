package app.sizing

import android.view.View
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Waits for a pre-draw pass where the view can be measured, then resumes the continuation with
 * that size.
 */
internal class ViewPreDrawListener(
    private val view: ViewSizeHolder<View>,
    // The observer this listener was added to.
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>,
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * A second resume of the continuation would throw, so this guards it.
     */
    private var isDrawn: Boolean = false

    override fun onPreDraw(): Boolean {
        // Until measuring succeeds, the listener stays registered.
        val size = ViewSizeHolder.measure(view) ?: return true
        // Remove from the original observer while it is alive, else from the view's current one.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(this)
        } else {
            view.view.viewTreeObserver.removeOnPreDrawListener(this)
        }
        // Resume only once.
        if (!isDrawn) {
            isDrawn = true
            continuation.resume(size)
        }
        // Returning true lets the pending draw go ahead.
        return true
    }

}
