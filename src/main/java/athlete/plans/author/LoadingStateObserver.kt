/*
 * Shows bookmark feedback on the home content root view for each author event: a snackbar when a
 * bookmark is added or removed, plus a ViewHelper call only when one is added.
 */
package athlete.plans.author

import androidx.lifecycle.Observer
import app.binding.HomeContentBinding
import com.gartedor.fitness.ui.athlete.plans.viewmodel.AuthorEvent
import snackbar.showBookmarkSnackbar
import views.ViewHelper

class LoadingStateObserver(
    private val viewById: HomeContentBinding
) : Observer<AuthorEvent> {
    override fun onChanged(t: AuthorEvent) {
        when (t) {
            AuthorEvent.BookmarkAddedEvent -> {
                // run makes the root view the receiver, so both calls get the same view.
                viewById.rootView.run {
                    showBookmarkSnackbar(this, isBookmarked = true)
                    ViewHelper.onBookmarkAdded(this)
                }
            }

            AuthorEvent.BookmarkRemovedEvent -> {
                showBookmarkSnackbar(viewById.rootView, isBookmarked = false)
            }
        }
    }
}
