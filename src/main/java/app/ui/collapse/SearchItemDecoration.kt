/*
 * Adds bottom spacing between rows of a RecyclerView backed by a SearchAdapter. A row gets
 * ITEM_SPACING only when neither it nor the row after it is a header, and the final row gets
 * LAST_ITEM_SPACING instead.
 */
package app.ui.collapse

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gartedor.fitness.ui.search.view.SearchAdapter

internal class SearchItemDecoration(private val ITEM_SPACING: Int,
                           private val LAST_ITEM_SPACING: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // With any other adapter, the offsets are left as the superclass set them.
        val adapter = parent.adapter as? SearchAdapter ?: return
        val position = parent.getChildAdapterPosition(view)
        try {
            // Checking position + 1 leaves no gap above a header, so a header sits directly below
            // the row before it.
            if (!adapter.isHeaderPosition(position + 1) && !adapter.isHeaderPosition(position)) {
                outRect.bottom = ITEM_SPACING
            }
        } catch (ex: IndexOutOfBoundsException) {
            // The next position may lie past the end of the list
        }

        // This runs after the header check, so for the last row it overrides ITEM_SPACING.
        if (position == adapter.itemCount - 1) {
            outRect.bottom = LAST_ITEM_SPACING
        }
    }
}
