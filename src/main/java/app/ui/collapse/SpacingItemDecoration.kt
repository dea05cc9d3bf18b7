/*
 * Sets horizontal gaps for the items of a RecyclerView row. The first item gets EDGE_SPACING on
 * its left, the last item gets EDGE_SPACING on its right, and every other side gets ITEM_SPACING.
 * Top and bottom are always set to zero.
 */
package app.ui.collapse

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SpacingItemDecoration(private val EDGE_SPACING: Int,
                            private val ITEM_SPACING: Int
) : RecyclerView.ItemDecoration() {

    private val topSpacing = 0
    private val bottomSpacing = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)

        when (position) {
            // With a single item, position 0 is also the last position, and the position == 0
            // checks give it EDGE_SPACING on the left and ITEM_SPACING on the right.
            0, adapter.itemCount - 1 -> {
                outRect.left = if (position == 0)
                    EDGE_SPACING
                else
                    ITEM_SPACING
                outRect.right = if (position != 0)
                    EDGE_SPACING
                else
                    ITEM_SPACING
            }
            else -> {
                outRect.left = ITEM_SPACING
                outRect.right = ITEM_SPACING
            }
        }

        outRect.top = topSpacing
        outRect.bottom = bottomSpacing
    }
}
