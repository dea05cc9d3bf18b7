/*
 * Shared binding helpers for rail rows. One shows a bookmark icon only for bookmarkable content
 * types, and the other hides a text view when its text is null.
 */
package app.featured

import android.view.View
import android.widget.TextView
import app.bookmark.tracking.BookmarkUseCase
import com.gartedor.fitness.ui.common.bookmarking.BookmarkIconView
import explore.featured.domain.ExploreItem

fun bindBookmark(bookmarkView: BookmarkIconView, item: ExploreItem, bookmarkListener: BookmarkListener, railTitle: String) {
    if (BookmarkUseCase.BOOKMARK_TYPES.contains(item.contentType)) {
        bookmarkView.visibility = View.VISIBLE
        bookmarkView.setOnClickListener { ShowProductDetailsAction(bookmarkListener, item, railTitle).invoke() }
        // The icon state comes from the item's name and current bookmark flag.
        bookmarkView.setBookmarkIcon(item.name, item.isBookmarked)
    } else {
        bookmarkView.visibility = View.GONE
    }
}

/**
 * An empty string still shows the view; only null hides it.
 */
fun TextView.bindText(text: String?) {
    if (text != null) {
        this.visibility = View.VISIBLE
        this.text = text
    } else {
        this.visibility = View.GONE
    }
}
