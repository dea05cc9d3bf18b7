/*
 * Click listener for a ListItemViewHolder row. It sends the bound ExploreItem, its tag and the
 * row's current layout position to the holder's listener.
 */
package app.featured;

import android.view.View;

import explore.featured.domain.ExploreItem;

public final class FifthItemClickListener implements View.OnClickListener {
    public final ListItemViewHolder holder;
    public final ExploreItem handler;
    public final String tag;
    public FifthItemClickListener(ListItemViewHolder listItemViewHolder, ExploreItem exploreItem, String str) {
        this.holder = listItemViewHolder;
        this.handler = exploreItem;
        this.tag = str;
    }
    @Override
    public final void onClick(View view) {
        ListItemViewHolder listitemviewholder = this.holder;
        // The position is read when the click happens, not when the row was bound, so it reflects
        // any moves since binding.
        listitemviewholder.getListener().onItemClicked(this.handler, this.tag, listitemviewholder.getLayoutPosition());
    }
}
