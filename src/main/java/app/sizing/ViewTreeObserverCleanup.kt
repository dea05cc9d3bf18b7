/*
 * Detaches the given pre-draw listener when invoked; the throwable argument is ignored.
 */
package app.sizing

import android.view.View
import android.view.ViewTreeObserver

/** Remove the pre draw listener if the coroutine is cancelled. */
internal class ViewTreeObserverCleanup(
    private val view: ViewSizeHolder<View>,
    private val observer: ViewTreeObserver,
    private val listener: ViewPreDrawListener,
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // A ViewTreeObserver that is no longer alive must not be used, so removal falls back to
        // the view's current observer.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            view.view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
