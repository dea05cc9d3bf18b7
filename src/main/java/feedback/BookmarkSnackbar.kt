package feedback

import android.view.View
import com.gartedor.fitness.R
import com.google.android.material.snackbar.Snackbar

/** Tells the user that an item was added to or removed from the bookmarks. */
object BookmarkSnackbar {
    fun show(container: View, remove: Boolean) {
        Snackbar.make(
            container,
            if (remove) R.string.bookmark_snackbar_removed else R.string.bookmark_snackbar_added,
            Snackbar.LENGTH_SHORT,
        ).show()
    }
}
