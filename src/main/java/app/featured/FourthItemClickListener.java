/*
 * Click listener for a ListItemViewHolder. It forwards the captured ExploreItem and tag plus the
 * row's position at click time to the holder's listener.
 */
package app.featured;

import android.view.View;

import explore.featured.domain.ExploreItem;

public final class FourthItemClickListener implements View.OnClickListener {
    public final ListItemViewHolder holder;
    public final ExploreItem handler;
    public final String tag;
    public FourthItemClickListener(ListItemViewHolder listItemViewHolder, ExploreItem exploreItem, String str) {
        this.holder = listItemViewHolder;
        this.handler = exploreItem;
        this.tag = str;
    }
    @Override
    public final void onClick(View view) {
        ListItemViewHolder listitemviewholder = this.holder;
        // Calling getLayoutPosition here, rather than caching it, keeps the reported index in step
        // with the list's current layout.
        listitemviewholder.getListener().onItemClicked(this.handler, this.tag, listitemviewholder.getLayoutPosition());
    }
}
