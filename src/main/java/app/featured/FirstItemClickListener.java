/*
 * Click listener for an ItemViewHolder. It reports the bound ExploreItem and tag, together with
 * the holder's layout position, to that holder's listener.
 */
package app.featured;

import android.view.View;

import explore.featured.domain.ExploreItem;

public final class FirstItemClickListener implements View.OnClickListener {
    public final ItemViewHolder holder;
    public final ExploreItem handler;
    public final String tag;
    public FirstItemClickListener(ItemViewHolder itemViewHolder, ExploreItem exploreItem, String str) {
        this.holder = itemViewHolder;
        this.handler = exploreItem;
        this.tag = str;
    }
    @Override
    public final void onClick(View view) {
        ItemViewHolder itemviewholder = this.holder;
        // Both the listener and the position are looked up on each click, so their values at click
        // time are used.
        itemviewholder.getListener().onItemClicked(this.handler, this.tag, itemviewholder.getLayoutPosition());
    }
}
