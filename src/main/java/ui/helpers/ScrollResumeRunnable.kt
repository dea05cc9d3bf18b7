/*
 * Runnable form of the scroll-resume step. It shares the same refs as ScrollResumeListener, so
 * whichever runs first resumes and removes the other.
 */
package ui.helpers

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

internal class ScrollResumeRunnable(
    private val isResumed: Ref.BooleanRef,
    private val scrollListenerRef: Ref.ObjectRef<RecyclerView.OnScrollListener?>,
    private val pendingRunnableRef: Ref.ObjectRef<Runnable?>,
    private val continuation: Continuation<Unit>,
    private val recyclerView: RecyclerView,
    private val handler: Handler
) : Runnable {
    /**
     * If the listener already resumed, the shared isResumed flag turns this call into a no-op.
     */
    override fun run() {
        ScrollResumeHelper.resumeAfterScroll(
            isResumed = isResumed,
            scrollListenerRef = scrollListenerRef,
            pendingRunnableRef = pendingRunnableRef,
            continuation = continuation,
            recyclerView = recyclerView,
            handler = handler
        )
    }
}
