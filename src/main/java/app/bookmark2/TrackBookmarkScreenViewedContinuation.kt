/*
 * Sends the bookmark list's screen-viewed analytics event. It maps the explore page name to an
 * analytics label and attaches the current number of bookmarks, fetching that count inside the
 * view model's coroutine scope.
 */
package app.bookmark2

import com.gartedor.fitness.ui.bookmark.view.BookmarkListViewModel
import com.gartedor.fitness.ui.explore.ExplorePage
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The screen-viewed event of the bookmark list, sent from the view model's scope. */
fun BookmarkListViewModel.trackScreenViewed(pageName: String) {
    viewModelScope.launch { trackBookmarkScreenViewed(pageName) }
}

suspend fun BookmarkListViewModel.trackBookmarkScreenViewed(pageName: String) {
    // valueOf throws IllegalArgumentException unless pageName exactly matches a constant name, so
    // "featured" fails where "Featured" works.
    val analyticsPageName = when (ExplorePage.valueOf(pageName)) {
        ExplorePage.Featured -> "Explore Featured"
        ExplorePage.Workouts -> "Explore Workouts"
        ExplorePage.Plans -> "Explore Plans"
        ExplorePage.Creators -> "Creator View"
    }

    val bookmarkCount = bookmarkUseCase.bookmarkRepository.getBookmarkListSize()

    analyticsProvider.trackScreenViewed(bookmarkCount, analyticsPageName)
}
