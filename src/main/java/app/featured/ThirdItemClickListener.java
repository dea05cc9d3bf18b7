/*
 * Click listener for a BookmarkableItemViewHolder. It sends the bound ExploreItem, the tag and the
 * holder's layout position at click time to the holder's listener.
 */
package app.featured;

import android.view.View;

import explore.featured.domain.ExploreItem;

public final class ThirdItemClickListener implements View.OnClickListener {
    public final BookmarkableItemViewHolder holder;
    public final ExploreItem handler;
    public final String tag;
    public ThirdItemClickListener(BookmarkableItemViewHolder bookmarkableItemViewHolder, ExploreItem exploreItem, String str) {
        this.holder = bookmarkableItemViewHolder;
        this.handler = exploreItem;
        this.tag = str;
    }
    @Override
    public final void onClick(View view) {
        BookmarkableItemViewHolder bookmarkableitemviewholder = this.holder;
        // The position comes from getLayoutPosition at the moment of the click, so it matches the
        // row's place in the current layout.
        bookmarkableitemviewholder.getListener().onItemClicked(this.handler, this.tag, bookmarkableitemviewholder.getLayoutPosition());
    }
}
