/*
 * Handles clicks on a bookmark list header row. It looks up the item at the holder's current
 * adapter position and, when that item is a header, tells the adapter's listener either to show
 * more (for a collapsed header) or that the header itself was clicked.
 */
package app.bookmark2;

import android.view.View;

import app.followalong.model.CollectionUtils;

import bookmark.BookmarkItem;
import bookmark.ExpandedState;

import com.gartedor.fitness.ui.bookmark.view.BookmarkListAdapter;

public final class BookmarkExpandClickListener implements View.OnClickListener {
    public final BookmarkListAdapter adapter;
    public final BookmarkListAdapter.HeaderViewHolder viewHolder;

    public BookmarkExpandClickListener(BookmarkListAdapter adapter, BookmarkListAdapter.HeaderViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        BookmarkItem.Header header = null;
        int position = viewHolder.getBindingAdapterPosition();
        // If the lookup gives null or an item that is not a header, as a stale position can,
        // instanceof fails, header stays null and the click is ignored.
        Object any = CollectionUtils.getOrNull(position, adapter.items);
        if (any instanceof BookmarkItem.Header) {
            header = (BookmarkItem.Header) any;
        }

        if (header != null) {
            // Only COLLAPSED goes to show-more; every other state, including a null expandedState,
            // goes to onHeaderClicked.
            if (header.expandedState == ExpandedState.COLLAPSED) {
                adapter.listener.onShowMoreClicked(header);
            } else {
                adapter.listener.onHeaderClicked(header);
            }
        }
    }
}
