/*
 * Scroll listener that resumes a suspended coroutine once the RecyclerView moves or settles. It
 * shares its refs with ScrollResumeRunnable, so the first of the two to fire resumes and the
 * helper detaches both.
 */
package ui.helpers

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

internal class ScrollResumeListener(
    private val isResumed: Ref.BooleanRef,
    private val scrollListenerRef: Ref.ObjectRef<RecyclerView.OnScrollListener?>,
    private val pendingRunnableRef: Ref.ObjectRef<Runnable?>,
    private val continuation: Continuation<Unit>,
    private val recyclerView: RecyclerView,
    private val handler: Handler
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Any scroll state change cancels the pending runnable, even a non-idle one, so from then
        // on only this listener can resume.
        pendingRunnableRef.element?.let { handler.removeCallbacks(it) }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Passes the stored RecyclerView rather than the callback argument, so the listener is
            // removed from the stored view.
            ScrollResumeHelper.resumeAfterScroll(
                isResumed = isResumed,
                scrollListenerRef = scrollListenerRef,
                pendingRunnableRef = pendingRunnableRef,
                continuation = continuation,
                recyclerView = this.recyclerView,
                handler = handler
            )
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Resumes on any onScrolled call, whatever dx and dy are, so any movement ends the wait
        // without waiting for idle.
        ScrollResumeHelper.resumeAfterScroll(
            isResumed = isResumed,
            scrollListenerRef = scrollListenerRef,
            pendingRunnableRef = pendingRunnableRef,
            continuation = continuation,
            recyclerView = this.recyclerView,
            handler = handler
        )
    }
}
