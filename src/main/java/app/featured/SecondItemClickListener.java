/*
 * Click listener for a BookmarkableItemViewHolder. When the view is clicked, it passes the
 * captured ExploreItem, the tag and the holder's layout position to the holder's item-click
 * listener.
 */
package app.featured;

import android.view.View;

import explore.featured.domain.ExploreItem;

public final class SecondItemClickListener implements View.OnClickListener {
    public final BookmarkableItemViewHolder holder;
    public final ExploreItem handler;
    public final String tag;
    public SecondItemClickListener(BookmarkableItemViewHolder bookmarkableItemViewHolder, ExploreItem exploreItem, String str) {
        this.holder = bookmarkableItemViewHolder;
        this.handler = exploreItem;
        this.tag = str;
    }
    @Override
    public final void onClick(View view) {
        BookmarkableItemViewHolder bookmarkableitemviewholder = this.holder;
        // The listener is fetched from the holder on each click, so a listener replaced after
        // construction is the one called.
        bookmarkableitemviewholder.getListener().onItemClicked(this.handler, this.tag, bookmarkableitemviewholder.getLayoutPosition());
    }
}
