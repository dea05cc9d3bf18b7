package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list spacing: dimension between rows, dimension2 above the first row and dimension3
 * below the last one.
 */
class ItemSpacingDecoration(
    private val dimension: Int,
    private val dimension2: Int,
    private val dimension3: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        outRect.top = if (position == 0) dimension2 else dimension
        outRect.bottom = if (position == lastPosition) dimension3 else 0
    }
}
