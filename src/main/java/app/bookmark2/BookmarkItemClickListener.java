/*
 * Handles clicks on an author row in the bookmark list. It resolves the holder's current adapter
 * position to an item and passes that item to the adapter listener's onItemClicked only when it is
 * an author entry.
 */
package app.bookmark2;

import android.view.View;

import app.followalong.model.CollectionUtils;

import bookmark.BookmarkItem;

import com.gartedor.fitness.ui.bookmark.view.BookmarkListAdapter;

public final class BookmarkItemClickListener implements View.OnClickListener {
    public final BookmarkListAdapter adapter;
    public final BookmarkListAdapter.AuthorViewHolder viewHolder;

    public BookmarkItemClickListener(BookmarkListAdapter adapter, BookmarkListAdapter.AuthorViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        BookmarkItem.Author author = null;
        int position = viewHolder.getBindingAdapterPosition();
        Object any = CollectionUtils.getOrNull(position, adapter.items);
        if (any instanceof BookmarkItem.Author) {
            author = (BookmarkItem.Author) any;
        }

        // A stale position or an item of another kind leaves author null, and the click is dropped
        // without any callback.
        if (author != null) {
            adapter.listener.onItemClicked(author);
        }
    }
}
