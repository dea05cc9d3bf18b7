/*
 * Adds a fixed top gap above bookmark list rows. The gap is skipped when the row itself is a
 * sticky header or comes right after one. Any spacing set by the superclass is otherwise kept.
 */
package app.bookmark2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gartedor.fitness.ui.bookmark.view.BookmarkListAdapter

class SpacingItemDecoration(
    private val topOffset: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Lists backed by any other adapter get no extra spacing.
        val adapter = (parent.adapter as? BookmarkListAdapter) ?: return
        val itemPosition = parent.getChildAdapterPosition(view)

        try {
            if (!adapter.isStickyHeader(itemPosition - 1) && !adapter.isStickyHeader(itemPosition)) {
                outRect.top = topOffset
            }
        } catch (_: IndexOutOfBoundsException) {
            // The offset is left unchanged when a position is out of range.
        }
    }
}
