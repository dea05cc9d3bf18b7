/*
 * Runs one of three callback bodies chosen by caseId, casting firstArg, secondArg and the invoked
 * value to the types that branch needs. Case 0 starts a video sync as a coroutine. Case 1 handles
 * a bookmark list event by showing a snackbar or scrolling to a header. Every other caseId passes
 * a home event to the progress fragment. If caseId does not match the argument types, the cast
 * throws a ClassCastException.
 */
package app.followalong.hero

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerLinearBinding
import app.binding.ResumePlanBinding
import app.bookmark2.FragmentInvokeAction
import app.contentsync.DoubleBuffer
import app.flow.FastSmoothScroller
import app.snackbar.Snackbars
import app.topLift.listeners.HomeEvent
import com.gartedor.fitness.ui.bookmark.view.BookmarkListEvent
import com.gartedor.fitness.ui.bookmark.view.BookmarkListFragment
import com.gartedor.fitness.ui.progress.ProgressHomeLegacyFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Shared body of several lambdas; caseId selects which one runs.
class LambdaDispatcher(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> {
                val syncProcessor = firstArg as VideoDaoImpl
                val stagingArea: DoubleBuffer<VideoEntity> = secondArg as DoubleBuffer<VideoEntity>
                val continuation = value as Continuation<Unit>
                // Runs runSync on the caller's continuation without a dispatcher. The result is
                // either the finished value or COROUTINE_SUSPENDED, which tells the caller to wait
                // until the continuation resumes.
                suspend { syncProcessor.runSync(stagingArea) }.startCoroutineUninterceptedOrReturn(continuation)
            }

            1 -> {
                val bookmarkListFragment = firstArg as BookmarkListFragment
                val truncatedArgument = secondArg as RecyclerLinearBinding
                val bookmarkListEvent = value as BookmarkListEvent
                when (bookmarkListEvent) {
                    is BookmarkListEvent.OnCloseRequested -> {
                        // Stores the shown snackbar on the fragment, so the fragment keeps a
                        // reference to it after this call returns.
                        bookmarkListFragment.snackbar = Snackbars.show(
                            truncatedArgument.rootView,
                            isIndefinite = false,
                            duration = 4500,
                            messageRes = 2132017418,
                            onAction = FragmentInvokeAction(bookmarkListFragment, 0),
                        )
                    }

                    is BookmarkListEvent.OnShowMoreRequested -> {
                        val headerId = bookmarkListEvent.headerId
                        val adapter = bookmarkListFragment.adapter
                        if (adapter != null) {
                            // indexOfFirst gives -1 when no item has this header id.
                            val position = adapter.items.indexOfFirst { it.id == headerId }
                            val stickyHeadersLayoutManager2: LinearLayoutManager =
                                bookmarkListFragment.stickyLayoutManager
                            // Scrolls only when the header is at or below the last visible row.
                            // With row 7 last visible, a header at 9 is scrolled into view, while
                            // one at 3 stays put.
                            if (position >= stickyHeadersLayoutManager2.findLastVisibleItemPosition()) {
                                val stickyHeadersLayoutManager22: RecyclerView.LayoutManager =
                                    bookmarkListFragment.stickyLayoutManager
                                val context = bookmarkListFragment.requireContext()
                                val fastSmoothScroller = FastSmoothScroller(context)
                                fastSmoothScroller.targetPosition = position
                                stickyHeadersLayoutManager22.startSmoothScroll(fastSmoothScroller)
                            }
                        }
                    }
                }
                // This branch always returns Unit, whichever event arrived.
                Unit
            }

            else -> {
                val progressBinding = secondArg as ResumePlanBinding
                // The nullable cast lets a null value reach onHomeEvent instead of failing here.
                val homeEvent = value as HomeEvent?
                ProgressHomeLegacyFragment.onHomeEvent(
                    firstArg as ProgressHomeLegacyFragment,
                    progressBinding,
                    homeEvent,
                )
            }
        }
    }
}
