/*
 * RecyclerView decoration that adds bottomOffset pixels of space below the last item only.
 */
package app.sheet

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpaceDecoration(
    val bottomOffset: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams: RecyclerView.LayoutParams? = view.layoutParams as? RecyclerView.LayoutParams
        // Null when the view's layout params are not RecyclerView.LayoutParams, and then no offset
        // is set.
        val position = layoutParams?.viewLayoutPosition

        val adapter = parent.adapter
        if (adapter != null) {
            // Only apply the offset to the last item in the list
            if (position != null && position == adapter.itemCount - 1) {
                // With itemCount 5, only position 4 matches, and every other item keeps the
                // outRect it was given.
                outRect.set(0, 0, 0, bottomOffset)
            }
        }
    }
}
