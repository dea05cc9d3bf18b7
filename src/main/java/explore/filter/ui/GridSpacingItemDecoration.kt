/*
 * Spaces cells in a fixed three-column grid, giving outer cells a full edge margin and splitting
 * the gutter between neighbours. Column is taken from the adapter position modulo three.
 */
package explore.filter.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val edgeSpacing: Int,
    private val gutterSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // Fixed at three, so it only lines up with a three-column layout manager.
        val columns = 3
        // For example, position 4 gives 4 % 3 = 1, a middle cell, and position 5 gives 2, a last
        // cell. A view with no position (-1) gives -1 in Kotlin and is spaced as a middle cell.
        val isFirstInRow = position % columns == 0
        val isLastInRow = position % columns == columns - 1

        when {
            isFirstInRow -> {
                outRect.left = edgeSpacing
                outRect.right = gutterSpacing / 2
            }

            isLastInRow -> {
                outRect.left = gutterSpacing / 2
                outRect.right = edgeSpacing
            }

            else -> {
                outRect.left = gutterSpacing / 2
                outRect.right = gutterSpacing / 2
            }
        }

        // Half a gutter above and below gives a full gutter between rows.
        outRect.top = gutterSpacing / 2
        outRect.bottom = gutterSpacing / 2
    }
}
