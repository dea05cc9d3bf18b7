/*
 * Loads one collection, chosen by the "collectionId" saved-state argument, and publishes it as UI
 * state in two steps: first a header-only preview, then full content with rails and teasers. Rail
 * building is driven by the bookmark flow, so the first bookmark emission triggers the fetch and
 * later emissions only rewrite each item's bookmark flag inside the existing content. Bookmark
 * toggles and link taps report to analytics, and tapped explore items are turned into navigation
 * directions by content type.
 */
package com.gartedor.fitness.ui.collection.view

import analytics.EventTracker as ProductAnalyticsProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.events3.BaseViewModel
import app.bookmark.tracking.BookmarkTrackingUseCase
import app.bookmark.tracking.BookmarkUseCase
import app.collections.CollectionDomainModel
import app.collections.CollectionRailDomainModel
import app.collections.CollectionRepositories as CollectionUseCase
import app.collections.toTeaserDomainModel
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import app.plan4.CollectionSummaryDataModel as CollectionDataModel
import app.workout2.ContentType
import app.di.ActionViewAuthor
import app.di.ActionViewCollection
import app.di.ActionViewExplorePlanResult
import app.di.ViewRestDirections
import explore.filter.domain.FilterType as ExploreFilterCategoryType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.navigation2.ActionViewPlanPreview
import app.navigation2.ActionViewSetsAndReps
import app.navigation2.ExploreActions
import app.maintenance.UserPreferencesStore as UserPreferenceStore
import explore.featured.domain.ExploreItem
import explore.featured.domain.RailUseCase
import content2.ContentRecord
import repository.UserSettingRepository
import content.ContentType as RailStyle
import explore.featured.domain.type
import repository.getUserSettingsFlow

class CollectionViewModel(
    private val useCase: CollectionUseCase,
    private val analyticsProvider: ProductAnalyticsProvider,
    val bookmarkUseCase: BookmarkUseCase,
    private val bookmarkTrackingUseCase: BookmarkTrackingUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    private val railUseCase: RailUseCase,
    userPreferenceStore: UserPreferenceStore,
    savedStateHandle: SavedStateHandle,
    private val userSettingRepository: UserSettingRepository
) : BaseViewModel<CollectionUiState, CollectionViewEffect>(CollectionUiState.Empty) {

    /**
     * Data model returned by the repository in init; it stays null when the lookup finds nothing.
     */
    private var collection: CollectionDataModel? = null
    var position = 0
    /**
     * Flow obtained once at construction and handed to every teaser conversion in fetchRails.
     */
    private val userSettings = userSettingRepository.getUserSettingsFlow()

    init {
        // A missing argument becomes an empty id, which is still passed to the repository lookup.
        val collectionId = savedStateHandle.get<String>("collectionId") ?: ""
        viewModelScope.launch(ioDispatcher) {
            // Skips the whole load when content is already published, so existing content is not
            // replaced by the preview.
            if (currentViewState is CollectionUiState.Content) {
                return@launch
            }

            collection = useCase.getCollection(collectionId)
            val c = collection

            if (c != null) {
                // The preview has empty rails and teasers, which lets the header render before the
                // rail fetch completes.
                setState(
                    CollectionUiState.PreviewContent(
                        CollectionDomainModel(
                            c.title,
                            c.slug,
                            c.imageUrl,
                            c.heroImageUrl,
                            c.aboutDescription,
                            emptyList(),
                            emptyList(),
                        )
                    )
                )


                // Tracked once per successful lookup, before bookmarks are observed.
                analyticsProvider.trackFeaturedCollection(c.title)


                // collectLatest keeps this coroutine suspended for as long as the bookmark flow
                // emits; a flow error switches the screen to Loading instead of propagating.
                bookmarkUseCase
                    .getBookmarks()
                    .catch { setState(CollectionUiState.Loading) }
                    .flowOn(Dispatchers.Main)
                    .collectLatest { bookmarkRecords ->
                        val ids = bookmarkRecords.map { it.contentId }

                        // Once content exists, a new bookmark list only updates the flags; rails
                        // and teasers are not fetched again.
                        if (currentViewState is CollectionUiState.Content) {
                            val currentViewState = currentViewState as CollectionUiState.Content
                            val collectionDomainModel = currentViewState.collection
                            // Refresh the bookmark flag of every rail item
                            val rails = collectionDomainModel.rails.map { rail ->
                                rail.copy(
                                    items = rail.items.map { item ->
                                        item.copy(isBookmarked = ids.contains(item.contentId))
                                    }
                                )
                            }
                            setState(CollectionUiState.Content(collectionDomainModel.copy(rails = rails)))
                            return@collectLatest
                        }

                        // Each emission that arrives before content is published starts its own
                        // fetch in a separate coroutine, which collectLatest does not cancel.
                        viewModelScope.launch(ioDispatcher) {
                            fetchRails(c, bookmarkRecords)
                        }
                    }
            } else {
                // An unknown collection leaves the screen in Loading, and no error effect is sent.
                setState(CollectionUiState.Loading)
            }
        }
    }

    /**
     * Builds the full domain model from the collection's rail ids and the current bookmark list,
     * then replaces whatever state is current, including the preview, with Content.
     */
    private suspend fun fetchRails(
        c: CollectionDataModel,
        bookmarkRecords: List<ContentRecord>
    ) {
        val railItems = (railUseCase.buildRailsFromSections(c.railIds, bookmarkRecords)).map { railDataModel ->
            // Grid rails show fewer items than list rails
            val limit = if (railDataModel.type == RailStyle.Grid) 4 else 10
            // For a grid rail of 6 items the limit is 4, so 4 items are kept and the flag passed
            // after them is true; a list rail of 6 keeps all 6 with the flag false. The third
            // argument is always an empty string here.
            CollectionRailDomainModel(
                railDataModel.id,
                railDataModel.title,
                "",
                railDataModel.items.take(limit),
                railDataModel.items.size > limit,
                railDataModel.type
            )
        }
        // Teasers are requested with the same rail ids as the rails, and each is converted with
        // the user settings flow.
        val teasers = useCase
            .getTeasers(c.railIds)
            .map { teaser ->
                teaser.toTeaserDomainModel(userSettings)
            }

        val collectionDomainModel = CollectionDomainModel(
            c.title,
            c.slug,
            c.imageUrl,
            c.heroImageUrl,
            c.aboutDescription,
            railItems,
            teasers,
        )

        setState(CollectionUiState.Content(collectionDomainModel))
    }

    /**
     * Builds base tracking properties from the ids and name, then records the bookmark state under
     * the "Collections View" screen.
     */
    suspend fun syncBookmark(
        id: String,
        tag: String,
        railId: String,
        name: String,
        isBookmarked: Boolean
    ) {
        val bookmarkBaseTrackingProperties = bookmarkTrackingUseCase.toBookmarkBaseTrackingProperties(
            id,
            tag,
            railId,
            name,
            null
        )
        // When the properties cannot be built, nothing is tracked and the call returns without
        // error.
        if (bookmarkBaseTrackingProperties != null) {
            bookmarkTrackingUseCase.trackBookmarkViewed(
                bookmarkBaseTrackingProperties,
                "Collections View",
                null,
                null,
                isBookmarked
            )
        }
    }

    /** Tracks a tapped teaser link of the collection; only web links are tracked. */
    fun onTappedLink(collectionName: String, itemName: String, itemLink: String) {
        if (Regex("^(https?://|www\\.)[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+([/?].*)?$").matches(itemLink)) {
            // LinkedHashMap keeps the keys in insertion order; the collection name and title are
            // lowercased, while the URL is sent unchanged.
            val map = LinkedHashMap<String, String>()
            map["contentInteractionType"] = "tap"
            map["screenName"] = "collection"
            map["contentCollection"] = collectionName.lowercase()
            map["linkUrl"] = itemLink
            map["title"] = itemName.lowercase()
            analyticsProvider.trackExternalLink(map)
        }
    }

    /**
     * Where a tapped rail item leads; the rail title goes as the collection, the item count and
     * the item's place as the rest day's list indexes.
     */
    suspend fun getClickDirection(
        item: ExploreItem,
        railTitle: String,
        itemPosition: Int,
        insertPosition: Int,
    ): NavDirections? = getNavigationDestination(item, railTitle, itemPosition, insertPosition)

    /** Toggles an item's bookmark, then tracks the new state. */
    fun onBookmarkClicked(
        contentId: String,
        contentType: String,
        contentName: String,
        author: String?,
        isBookmarked: Boolean,
    ) {
        viewModelScope.launch(ioDispatcher) {
            // The state returned by the toggle, not the isBookmarked argument, is what gets
            // tracked.
            val bookmarked = bookmarkUseCase.toggleBookmark(contentId, contentType)
            // A null author is tracked as an empty string.
            syncBookmark(contentId, contentType, contentName, author ?: "", bookmarked)
        }
    }

    /**
     * Maps the item's contentType string to a navigation action; unknown types return null, so
     * callers must allow for no navigation.
     */
    suspend fun getNavigationDestination(
        exploreItem: ExploreItem,
        action: String,
        percentageCompleted: Int,
        completedSessions: Int,
    ): NavDirections? =
        with(exploreItem) {
            // For "rest", completedSessions is passed before percentageCompleted and the action is
            // uppercased, so "morning" becomes "MORNING".
            when (exploreItem.contentType) {
                "plan" -> ActionViewPlanPreview(exploreItem.contentId, "Explore")
                "rest" -> ViewRestDirections(
                    exploreItem.contentId,
                    "explore",
                    completedSessions,
                    percentageCompleted,
                    action.uppercase(),
                    ""
                )

                "drataVioWorkout" -> {
                    ExploreActions.viewAllCollection(exploreItem.contentId, action)
                }

                "workoutCollection" -> ActionViewCollection(exploreItem.contentId)
                "author" -> ActionViewAuthor(exploreItem.contentId, "")
                "goal" -> {
                    // Goal items open the plan results screen pre-filtered by goal, using the
                    // item's name and its content id as the goal id.
                    val f = ExploreFilter(
                        name = this.name,
                        goalId = contentId,
                        filterType = ExploreFilterCategoryType.GOAL
                    )
                    ActionViewExplorePlanResult(f, "")
                }

                "athleteWorkout" -> {
                    // Athlete workouts need a lookup to choose their screen; each of the three
                    // ContentType branches passes an empty action.
                    when (railUseCase.getDestination(exploreItem.contentId)) {
                        ContentType.SetsAndReps -> {
                            ActionViewSetsAndReps(exploreItem.contentId, "")
                        }

                        ContentType.DrataVio -> ExploreActions.viewAllCollection(contentId, "")
                        ContentType.Community -> ExploreActions.toCommunityWorkoutAction(contentId, "")
                    }
                }

                "dravaLio" -> ExploreActions.toCommunityWorkoutAction(
                    contentId,
                    action
                )

                else -> null
            }
        }
}
