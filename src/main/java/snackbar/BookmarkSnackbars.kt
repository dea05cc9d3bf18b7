package snackbar

import android.view.View
import feedback.BookmarkSnackbar

/** Tells the user that an item was bookmarked ([isBookmarked]) or that its bookmark was removed. */
fun showBookmarkSnackbar(view: View, isBookmarked: Boolean) {
    BookmarkSnackbar.show(view, remove = !isBookmarked)
}
