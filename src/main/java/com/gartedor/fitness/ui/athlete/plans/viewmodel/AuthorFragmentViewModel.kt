/*
 * Backs the author screen: three loaders wrap author detail use case results as single-value flows
 * on the IO dispatcher, and buildContent combines them into the screen state. toggleBookmark
 * records bookmark analytics for a rail item found in the current content state. The click
 * handlers either launch bookmark coroutines in viewModelScope or forward analytics events
 * directly. Clearing the view model closes the bookmark use case.
 */
package com.gartedor.fitness.ui.athlete.plans.viewmodel

import Vf.AuthorDetailUseCase
import app.bookmark.tracking.BookmarkTrackingUseCase
import app.bookmark.tracking.BookmarkUseCase
import app.events3.BaseViewModel
import app.resources.AndroidStringProvider
import app.summary.PlanSummary
import app.summary.WorkoutSummary
import analytics.EventTracker
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import bookmark.AnalyticsContext

/**
 * Starts in ErrorState until buildContent sets a state; the bookmark use case and string provider
 * are internal so the buildContent extension can reach them.
 */
class AuthorFragmentViewModel(
    private val useCase: AuthorDetailUseCase,
    internal val bookmarksUseCase: BookmarkUseCase,
    val bookmarkTrackingUseCase: BookmarkTrackingUseCase,
    val analytics: EventTracker,
    private val ioDispatcher: CoroutineDispatcher,
    internal val resourcesHelper: AndroidStringProvider,
) : BaseViewModel<AuthorViewState, AuthorEvent>(AuthorViewState.ErrorState) {

    /**
     * Emits exactly one value, the author or null; buildContent reads only the first and treats
     * null as still loading.
     */
    internal suspend fun loadAuthor(authorId: String): Flow<AuthorImageDataModel?> {
        return flowOf(useCase.getAuthor(authorId)).flowOn(ioDispatcher)
    }

    /**
     * Each list loader emits once and completes, so inside combine only bookmark changes cause
     * later emissions.
     */
    internal suspend fun loadPlans(planIds: List<String>): Flow<List<PlanSummary>> {
        return flowOf(useCase.getPlans(planIds)).flowOn(ioDispatcher)
    }

    internal suspend fun loadTags(workoutIds: List<String>): Flow<List<WorkoutSummary>> {
        return flowOf(useCase.getWorkouts(workoutIds)).flowOn(ioDispatcher)
    }

    /**
     * Only reports analytics. Returns silently unless the state is ContentState with a non-null
     * author detail. When the id matches both a plan and a workout, the workout wins because its
     * branch is checked first. With no match, nothing is tracked.
     */
    suspend fun toggleBookmark(id: String, bookmarked: Boolean) {
        val state = viewState.value
        if (state !is AuthorViewState.ContentState) {
            return
        }

        val authorDetail = state.authorDetail ?: return

        val plan = authorDetail.plans.find { it.id == id }
        val workout = authorDetail.standaloneWorkouts.find { it.id == id }

        val properties = when {
            workout != null -> {
                val workoutId = workout.id
                bookmarkTrackingUseCase.toBookmarkBaseTrackingProperties(
                    workoutId,
                    workout.contentType,
                    workout.title,
                    authorDetail.name,
                    null
                )
            }
            // Plans have no content type of their own, so the literal "plan" is used; buildContent
            // matches plan bookmarks against the same value.
            plan != null -> {
                bookmarkTrackingUseCase.toBookmarkBaseTrackingProperties(
                    plan.id,
                    "plan",
                    plan.title,
                    authorDetail.name,
                    null
                )
            }
            else -> null
        }

        properties?.let {
            bookmarkTrackingUseCase.trackBookmarkViewed(
                it,
                "Creator View",
                null,
                null,
                bookmarked
            )
        }
    }

    /** Follows or unfollows the author. */
    fun onBookmarkClicked(authorId: String, trackingContext: AnalyticsContext) {
        // The launched coroutine is cancelled when viewModelScope ends with the view model.
        viewModelScope.launch { AuthorBookmarkedCoroutine(this@AuthorFragmentViewModel, authorId, trackingContext)() }
    }

    /** Toggles the bookmark of a plan or workout of the author's rails. */
    fun onRailItemBookmarkClicked(id: String, contentType: String, isBookmarked: Boolean) {
        viewModelScope.launch { RailItemBookmarkedCoroutine(isBookmarked, this@AuthorFragmentViewModel, id, contentType)() }
    }

    fun onScreenViewed(athleteName: String) = analytics.trackUserAction("Creator Viewed", athleteName)

    fun onPlanClicked(athleteName: String, planName: String) = analytics.trackPlanViewed(athleteName, planName)

    fun onWorkoutClicked(athleteName: String, workoutName: String) =
        analytics.trackUserAction("Workout Clicked: $workoutName", athleteName)

    fun onSocialLinkClicked(athleteName: String) = analytics.trackUserAction("Social Link Clicked", athleteName)

    /**
     * Closes the bookmark use case before the base cleanup runs.
     */
    override fun onCleared() {
        bookmarksUseCase.close()
        super.onCleared()
    }
}
