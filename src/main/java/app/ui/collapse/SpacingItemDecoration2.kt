package app.ui.collapse

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing Item Decoration for 2 items in a row with even and odd items
 * @param edgeSpacing view side spacing
 * @param itemSpacing item to item spacing
 */
class SpacingItemDecoration2(private val edgeSpacing: Int, private val itemSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        when (position % 2) { //sets margin based on column (position parity)
            0 -> {
                outRect.left = edgeSpacing
                outRect.right = itemSpacing / 2
            }
            else -> {
                outRect.left = itemSpacing / 2
                outRect.right = edgeSpacing
            }
        }

        //top and bottom margins
        val topOffset = itemSpacing / 2
        outRect.top = topOffset
        outRect.bottom = topOffset
    }
}
