/*
 * Deferred action that asks the captured BookmarkListener to toggle the bookmark of one
 * ExploreItem, passing the tag given at construction.
 */
package app.featured;

import explore.featured.domain.ExploreItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowProductDetailsAction implements Function0 {
    public final BookmarkListener presenter;
    public final ExploreItem product;
    public final String tag;
    public ShowProductDetailsAction(BookmarkListener bookmarklistener, ExploreItem exploreItem, String str) {
        this.presenter = bookmarklistener;
        this.product = exploreItem;
        this.tag = str;
    }
    public final Object invoke() {
        // The toggle runs only when invoke is called, using the item and tag fixed at
        // construction.
        this.presenter.onBookmarkToggled(this.product, this.tag);
        return Unit.INSTANCE;
    }
}
