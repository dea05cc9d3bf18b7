/*
 * Backs the featured explore screen: it loads rails of content for the "explore-featured"
 * collection, toggles bookmarks and sends analytics events. loadRails reads one snapshot of the
 * bookmarked records and hands it to getRails. getRails builds the rails on the IO dispatcher and
 * publishes them through setState as a Content state. A bookmark toggle runs in viewModelScope and
 * is tracked only after the toggle returns its new state. Navigation targets are worked out on the
 * default dispatcher, and the bookmark use case is closed when the view model is cleared.
 */
package com.gartedor.fitness.ui.explore.featured.view

import analytics.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.events3.BaseViewModel
import app.bookmark.tracking.BookmarkTracking
import app.featured.NavDirectionsResultSuspendLambda
import app.bookmark.tracking.BookmarkTrackingUseCase
import app.bookmark.tracking.BookmarkUseCase
import explore.featured.domain.ExploreItem
import explore.featured.domain.RailUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import content2.ContentRecord

class ExploreFeaturedViewModel(
    val useCase: RailUseCase,
    val bookmarksUseCase: BookmarkUseCase,
    bookmarkTrackingUseCase: BookmarkTrackingUseCase,
    private val analytics: EventTracker,
    ioDispatcher: CoroutineDispatcher,
) : BaseViewModel<FeaturedViewState, FeaturedEvent>(FeaturedViewState.Loading) {

    private val bookmarkTrackingUseCase: BookmarkTracking = bookmarkTrackingUseCase
    private val ioDispatcher: CoroutineDispatcher = ioDispatcher

    private val _bookmarkToggled =
        MutableLiveData<ExploreItem>()

    fun loadRails() {
        val collection = "explore-featured"
        viewModelScope.launch {
            // first() takes only the current bookmark list and then stops collecting, so later
            // bookmark changes do not rebuild the rails through this call.
            getRails(collection, bookmarksUseCase.bookmarkRepository.observeBookmarkedItems().first())
        }
    }

    /**
     * Handles bookmark toggle actions from the fragment.
     * Performs the bookmark toggle operation and tracks analytics.
     *
     * @param exploreItem The explore item being bookmarked/unbookmarked
     * @param railTitle The rail title for analytics tracking
     */
    fun onBookmarkToggled(exploreItem: ExploreItem, railTitle: String) {
        viewModelScope.launch {
            // The returned flag is the item's bookmark state after the toggle, and that value is
            // what the tracking call reports.
            val isBookmarked = bookmarksUseCase.toggleBookmark(exploreItem.contentId, exploreItem.contentType)
            trackBookmarkChange(
                exploreItem.contentId,
                exploreItem.contentType,
                exploreItem.name,
                exploreItem.author,
                isBookmarked,
                railTitle,
            )
        }
    }

    private suspend fun trackBookmarkChange(
        contentId: String,
        contentType: String,
        contentName: String,
        contentCategory: String?,
        isBookmarked: Boolean,
        railTitle: String,
    ) {
        // The author goes in as the content category. A null result means no properties could be
        // built, and then nothing is tracked.
        val properties = bookmarkTrackingUseCase.toBookmarkBaseTrackingProperties(
            contentId,
            contentType,
            contentName,
            contentCategory,
            null,
        )
        if (properties != null) {
            bookmarkTrackingUseCase.trackBookmarkViewed(properties, "Explore Featured", railTitle, null, isBookmarked)
        }
    }

    /**
     * Runs the navigation lambda on Dispatchers.Default inside viewModelScope and suspends the
     * caller until it returns.
     */
    suspend fun getDestination(exploreItem: ExploreItem): NavDirections? =
        viewModelScope.async(Dispatchers.Default) {
            NavDirectionsResultSuspendLambda(exploreItem, this@ExploreFeaturedViewModel).invoke()
        }.await()

    // Only web links are tracked; the link is opened either way.
    fun trackTeaserLinkTapped(realTitle: String, itemName: String, itemLink: String) {
        // The pattern needs an http or https scheme or a www prefix, at least two dot-separated
        // host labels, and optionally a path or query that starts with / or ?.
        if (Regex("^(https?://|www\\.)[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+([/?].*)?$").matches(itemLink)) {
            val map = LinkedHashMap<String, String>()
            map["contentInteractionType"] = "tap"
            map["screenName"] = "explore-featured"
            map["contentCollection"] = realTitle.lowercase()
            map["linkUrl"] = itemLink
            map["title"] = itemName.lowercase()
            analytics.trackExternalLink(map)
        }
    }

    fun trackContentOpened(railTitle: String, itemTitle: String, contentType: String) {
        val map = LinkedHashMap<String, String>()
        // Only the listed content types add a name key. Any other type, such as "teaser", sends
        // just featuredList.
        when (contentType) {
            "dravaLio" -> map["workoutName"] = itemTitle
            "author" -> map["athleteName"] = itemTitle
            "athleteWorkout" -> map["workoutName"] = itemTitle
            "drataVioWorkout" -> map["workoutName"] = itemTitle
            "workoutCollection" -> map["featuredCollection"] = itemTitle
        }
        map["featuredList"] = railTitle
        analytics.trackProperties(map)
    }

    fun getRails(collection: String, records: List<ContentRecord>) = viewModelScope.launch {
        // On the first load the state is Loading, so actual is null and the flag passed below is
        // true. Later calls pass true only when the new rails differ from the current ones.
        val actual = (currentViewState as? FeaturedViewState.Content)?.rails
        val rails = withContext(ioDispatcher) { useCase.getSectionedRails(collection, records) }
        setState(FeaturedViewState.Content(rails, records, actual != rails))
    }

    override fun onCleared() {
        bookmarksUseCase.close()
        super.onCleared()
    }
}
