/*
 * Dispatches a click by kind: kind 0 forwards the tapped row's item to the bookmark adapter's
 * listener, and any other kind runs an optional popup action, then closes the popup if its config
 * asks. The target and argument are cast to whatever each kind expects.
 */
package app.bookmark2

import android.view.View
import com.gartedor.fitness.ui.bookmark.view.BookmarkListAdapter
import com.gartedor.fitness.ui.bookmark.view.BookmarkListAdapter.CardViewHolder
import popup.Popup
import popup.PopupClickAction

class BookmarkClickListener(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = target as BookmarkListAdapter
                val cardViewHolder = argument as CardViewHolder
                // A holder that no longer has a valid position yields null from getOrNull, so the
                // click is dropped.
                adapter.items.getOrNull(cardViewHolder.bindingAdapterPosition)?.let {
                    adapter.listener.onItemClicked(it)
                }
            }

            else -> {
                val action = target as PopupClickAction?
                val popup = argument as Popup
                action?.onClick()
                if (popup.config.closeOnClick) {
                    popup.close()
                }
            }
        }
    }
}
