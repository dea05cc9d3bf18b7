/*
 * Toggles the author's own bookmark from the author screen. It acts only when the current view
 * state is ContentState, so loading and error states do nothing. The branch follows that state's
 * flag, the matching AuthorEvent is emitted, and then tracking is sent with the author's name.
 */
package com.gartedor.fitness.ui.athlete.plans.viewmodel

import bookmark.AnalyticsContext
import bookmark.BookmarkBaseTrackingProperties

internal class AuthorBookmarkedCoroutine(
    private val viewModel: AuthorFragmentViewModel,
    private val authorId: String,
    private val trackingContext: AnalyticsContext,
) {
    suspend operator fun invoke() {
        val currentState = viewModel.currentViewState
        if (currentState is AuthorViewState.ContentState) {
            viewModel.bookmarksUseCase.run {
                // This is read before the suspending calls, so both the branch and the tracking
                // call use the pre-toggle value. For example, true takes the updateBookmark branch
                // and reports isBookmarked = true.
                val wasBookmarked = currentState.isBookmarked
                if (wasBookmarked) {
                    updateBookmark(authorId, "author")
                    viewModel.emitEvent(event = AuthorEvent.BookmarkRemovedEvent)
                } else {
                    bookmarkRepository.saveBookmarkedItem(authorId, "author")
                    viewModel.emitEvent(event = AuthorEvent.BookmarkAddedEvent)
                }

                (viewModel.viewState.value as? AuthorViewState.ContentState)?.authorDetail?.name?.let { name ->
                    val trackingProperties = BookmarkBaseTrackingProperties(
                        creatorName = name,
                        authorName = name,
                    )

                    // Tracking receives the bookmark state from before the toggle.
                    viewModel.bookmarkTrackingUseCase.execute(
                        bookmarkTrackingProperties = trackingProperties,
                        location = "Creator View",
                        mindBodyPattern = null,
                        context = trackingContext,
                        isBookmarked = wasBookmarked,
                    )
                }
            }
        }
    }
}
