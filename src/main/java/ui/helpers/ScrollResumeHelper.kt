/*
 * Performs the single resume that ScrollResumeListener and ScrollResumeRunnable both call, with
 * their shared Ref holders as common state.
 */
package ui.helpers

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal object ScrollResumeHelper {
    // Resumes the continuation only once, detaching the scroll listener and any pending runnable first.
    fun resumeAfterScroll(
        isResumed: Ref.BooleanRef,
        scrollListenerRef: Ref.ObjectRef<RecyclerView.OnScrollListener?>,
        pendingRunnableRef: Ref.ObjectRef<Runnable?>,
        continuation: Continuation<Unit>,
        recyclerView: RecyclerView,
        handler: Handler
    ) {
        // The shared flag makes every later caller return here, since a continuation may be
        // resumed only once. It is set before cleanup and resume.
        if (isResumed.element) return
        isResumed.element = true
        scrollListenerRef.element
            ?.let(recyclerView::removeOnScrollListener)
        pendingRunnableRef.element
            ?.let(handler::removeCallbacks)
        continuation.resume(Unit)
    }
}
