/*
 * Forwards a click to the adapter's listener with the bound position, the item's id and title, and
 * the holder's image view; it does nothing when no listener is set.
 */
package app.ui.collapse

import android.view.View

class ButtonClickListener(
    val adapter: ContentAdapter<*>,
    val position: Int,
    val item: ContentAdapter.Item<*>,
    private val holder: ContentAdapter.ItemViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener?.onItemBound(
            position,
            item.id,
            item.title,
            holder.binding.itemImage,
        )
    }
}
