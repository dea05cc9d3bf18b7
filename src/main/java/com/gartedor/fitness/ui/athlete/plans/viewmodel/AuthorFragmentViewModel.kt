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

/**
 * Starts in ErrorState, so the screen shows an error until buildContent publishes another state.
 */
internal class AuthorFragmentViewModel(
    private val useCase: AuthorDetailUseCase,
    internal val bookmarksUseCase: BookmarkUseCase,
    val bookmarkTrackingUseCase: BookmarkTrackingUseCase,
    val analytics: EventTracker,
    private val ioDispatcher: CoroutineDispatcher,
    internal val resourcesHelper: AndroidStringProvider,
) : BaseViewModel<AuthorViewState, AuthorEvent>(AuthorViewState.Error) {

    internal suspend fun loadAuthor(authorId: String): Flow<AuthorImageDataModel?> {
        return flowOf(useCase.getAuthor(authorId)).flowOn(ioDispatcher)
    }

    internal suspend fun loadPlans(planIds: List<String>): Flow<List<PlanSummary>> {
        return flowOf(useCase.getPlans(planIds)).flowOn(ioDispatcher)
    }

    internal suspend fun loadTags(workoutIds: List<String>): Flow<List<WorkoutSummary>> {
        return flowOf(useCase.getWorkouts(workoutIds)).flowOn(ioDispatcher)
    }

    /**
     * Only records bookmark tracking. It returns without tracking unless the state is ContentState
     * with a non-null author detail.
     */
    suspend fun toggleBookmark(id: String, bookmarked: Boolean) {
        val state = viewState.value
        if (state !is AuthorViewState.Content) {
            return
        }

        val authorDetail = state.authorDetail ?: return

        val plan = authorDetail.plans.find { it.id == id }
        val workout = authorDetail.standaloneWorkouts.find { it.id == id }

        // If the id matches both a plan and a standalone workout, the workout branch is taken
        // because it is checked first.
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
            plan != null -> {
                // Plans use the fixed type "plan", the same type buildContent uses to match plan
                // bookmarks.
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

        // An id that matches neither list leaves properties null, so nothing is tracked.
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

    override fun onCleared() {
        // Release the bookmark use case before the base class clears.
        bookmarksUseCase.close()
        super.onCleared()
    }
}
