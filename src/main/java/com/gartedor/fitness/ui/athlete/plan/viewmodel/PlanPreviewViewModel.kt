/*
 * Drives the plan preview screen by fetching one plan, joining it with a live bookmark flow, and
 * publishing the result as view state, starting from Loading. A bookmark tap reads the Content
 * state it finds, records a bookmark-viewed analytics event, then saves or updates the bookmark
 * and emits a one-shot event. The bookmark flag shown on screen changes only when the observed
 * bookmark flow emits again. onCleared closes the bookmark use case.
 */
package com.gartedor.fitness.ui.athlete.plan.viewmodel

import analytics.EventTracker
import app.bookmark.tracking.BookmarkTrackingUseCase
import app.bookmark.tracking.BookmarkUseCase
import app.events3.BaseViewModel
import app.workout2.ContentType
import bookmark.AnalyticsContext
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import planpreview.PlanPreviewDomainModel
import planpreview.PlanPreviewUseCase

class PlanPreviewViewModel(private val useCase: PlanPreviewUseCase,
                           val analytics: EventTracker,
                           private val bookmarksUseCase: BookmarkUseCase,
                           private val bookmarkTrackingUseCase: BookmarkTrackingUseCase,
                           private val ioDispatcher: CoroutineDispatcher) : BaseViewModel<PlanPreviewViewState, PlanPreviewEvent>(PlanPreviewViewState.Loading) {

    /** Loads the plan and keeps its bookmark state current (see listenToBookmarkUpdates). */
    fun loadPlan(planId: String) = listenToBookmarkUpdates(planId)

    /** The tracker under the name the preview's click listeners read. */
    val analyticsTracker: EventTracker get() = analytics

    /** The header's bookmark icon: toggles the bookmark like the toolbar's bookmark item. */
    fun bookmarkClicked() = onBookmarkTapped(AnalyticsContext.STATIC_TOP_PAGE)

    /** The plan's author card was tapped (the plan-select-author event). */
    fun tapAuthorCard(authorName: String, planName: String) =
        analytics.trackWishlistAdd(authorName, planName)

    /** The format of a plan workout, which decides the screen it opens on; null when unknown. */
    suspend fun getContentType(workoutId: String): ContentType? = useCase.getContentType(workoutId)

    // Combines the bookmark state of the plan with the plan itself and publishes the resulting view state.
    fun listenToBookmarkUpdates(contentId: String) {
        viewModelScope.launch {
            // Observed under the same id and CONTENT_TYPE that onBookmarkTapped writes with.
            val isBookmarked = bookmarksUseCase.observeContentInBookmarks(contentId, CONTENT_TYPE)
                .catch { error -> error.message }
            val plan = getPlanPreview(contentId)
            // combine waits until both flows have emitted. The plan flow emits only once, so each
            // later bookmark value republishes Content with the same plan and a new flag. A null
            // plan gives Empty whatever the flag is.
            isBookmarked.combine(plan) { bookmarked, planDomainModel ->
                if (planDomainModel != null) {
                    PlanPreviewViewState.Content(planDomainModel, isBookmarked = bookmarked)
                } else {
                    PlanPreviewViewState.Empty
                }
            }.collectLatest {
                setState(it)
            }
        }
    }

    private suspend fun getPlanPreview(contentId: String): Flow<PlanPreviewDomainModel?> {
        // The plan is fetched once and wrapped as a single-value flow so that it can be combined
        // with the bookmark flow.
        return flowOf(useCase.getPlanPreview(contentId))
            .flowOn(ioDispatcher)
    }

    private suspend fun trackBookmarkViewedState(
        bookmarkIconDesignState: AnalyticsContext,
        isBookmarked: Boolean
    ) {
        // Nothing is tracked unless Content is showing and the tracking properties come back
        // non-null.
        val content = (viewState.value as? PlanPreviewViewState.Content) ?: return
        val basePlanProperties =
            bookmarkTrackingUseCase.toBookmarkBaseTrackingProperties(
                content.plan.id,
                "plan",
                content.plan.name,
                content.plan.author?.name,
                null
            ) ?: return
        bookmarkTrackingUseCase.trackBookmarkViewed(
            basePlanProperties,
            "Plan View",
            null,
            bookmarkIconDesignState,
            isBookmarked,
        )
    }

    fun onBookmarkTapped(bookmarkIconDesignState: AnalyticsContext) {
        // Taps made while the state is Loading or Empty do nothing. The snapshot taken here
        // decides the branch below, so a bookmark change that arrives after the tap does not
        // switch it.
        val content = (currentViewState as? PlanPreviewViewState.Content) ?: return
        val contentId = content.plan.id

        viewModelScope.launch {
            // Tracking runs before the write and reports the flag from before the tap; for
            // example, it reports false when this tap adds the bookmark.
            trackBookmarkViewedState(
                bookmarkIconDesignState = bookmarkIconDesignState,
                isBookmarked = content.isBookmarked
            )

            // Each event is emitted only after its repository call returns.
            if (!content.isBookmarked) {
                bookmarksUseCase.bookmarkRepository.saveBookmarkedItem(contentId, CONTENT_TYPE)
                emitEvent(PlanPreviewEvent.BookmarkAdded)
            } else {
                bookmarksUseCase.updateBookmark(contentId, CONTENT_TYPE)
                emitEvent(PlanPreviewEvent.BookmarkRemoved)
            }
        }
    }

    override fun onCleared() {
        // Closes the use case whose bookmark flow listenToBookmarkUpdates collects.
        bookmarksUseCase.close()
        super.onCleared()
    }

    companion object {
        /**
         * Key for every bookmark read and write in this class; the tracking call passes its own
         * literal "plan".
         */
        private const val CONTENT_TYPE = "plan"
    }
}
