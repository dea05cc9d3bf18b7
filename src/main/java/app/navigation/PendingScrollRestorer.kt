package app.navigation

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.jay.widget.StickyHeadersLinearLayoutManager

/**
 * Restores a pending scroll position of the layout manager after the next layout pass.
 */
class PendingScrollRestorer(
    val viewTreeObserver: ViewTreeObserver,
    val layoutManager: StickyHeadersLinearLayoutManager<RecyclerView.Adapter<*>>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // This restorer is one-time use only
        viewTreeObserver.removeOnGlobalLayoutListener(this)

        // Only restore when a scroll position is pending
        with(layoutManager) {
            if (pendingScrollPosition != RecyclerView.NO_POSITION) {
                // Restore the pending scroll position and offset
                scrollToPositionWithOffset(pendingScrollPosition, pendingScrollOffset)

                // Clear the pending position
                pendingScrollPosition = RecyclerView.NO_POSITION
                // Int.MIN_VALUE pairs with NO_POSITION as the cleared state, so the same position
                // is not applied twice.
                pendingScrollOffset = Int.MIN_VALUE
            }
        }
    }
}
