package app.bookmark2

import com.gartedor.fitness.ui.bookmark.view.BookmarkListViewModel
import com.gartedor.fitness.ui.explore.ExplorePage

suspend fun BookmarkListViewModel.trackBookmarkScreenViewed(pageName: String) {
    // valueOf throws IllegalArgumentException unless pageName exactly matches an ExplorePage
    // constant name.
    val analyticsPageName = when (ExplorePage.valueOf(pageName)) {
        ExplorePage.Featured -> "Explore Featured"
        ExplorePage.Workouts -> "Explore Workouts"
        ExplorePage.Plans -> "Explore Plans"
        ExplorePage.Creators -> "Creator View"
    }

    val bookmarkCount = bookmarkUseCase.bookmarkRepository.getBookmarkCount()

    analyticsProvider.trackScreenViewed(bookmarkCount, analyticsPageName)
}
