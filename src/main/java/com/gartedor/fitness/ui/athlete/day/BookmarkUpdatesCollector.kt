/*
 * Keeps the workout preview's view state in step with two sources, whether the content is
 * bookmarked and the loaded workout. listen combines the two sources and hands each resulting
 * state to the view model, so it suspends for as long as the combined flow keeps running.
 */
package com.gartedor.fitness.ui.athlete.day

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import workouts.AthleteWorkout

class BookmarkUpdatesCollector(
    private val viewModel: WorkoutPreviewViewModel<AthleteWorkout>,
    private val contentId: String,
    private val contentType: String,
) {

    suspend fun listen() {
        // combine emits once both flows have produced a value, then again on each new value from
        // either. A null workout maps to Loading; otherwise Content carries the workout, the
        // bookmark flag and the preferred gender read at that moment.
        combine(
            observingBookmarked(contentId, contentType),
            loadContent(contentId)
        ) { inBookmarks, content ->
            when (content) {
                null -> WorkoutPreviewViewState.Loading
                else -> WorkoutPreviewViewState.Content(
                    content,
                    inBookmarks,
                    viewModel.userDataRepository.preferredGender()
                )
            }
        }.collectLatest { newViewState -> viewModel.setState(newViewState) }
    }

    private fun observingBookmarked(contentId: String, contentType: String): Flow<Boolean> {
        // Errors from bookmark observation go to handleAndLogError instead of leaving listen;
        // errors from loadWorkout are not caught here.
        return viewModel.bookmarksUseCase.observeContentInBookmarks(contentId, contentType)
            .catch { e -> viewModel.handleAndLogError(e.message) }
    }

    private suspend fun loadContent(contentId: String): Flow<AthleteWorkout?> {
        return viewModel.loadWorkout(contentId)
    }

}
