/*
 * Toggles a rail item's bookmark on the author screen using the caller's pre-toggle flag, not the
 * view state. It emits the matching event and then calls toggleBookmark.
 */
package com.gartedor.fitness.ui.athlete.plans.viewmodel

internal class RailItemBookmarkedCoroutine(
    private val isBookmarked: Boolean, // the current state before toggle
    private val viewModel: AuthorFragmentViewModel,
    private val authorId: String,
    private val railItemId: String,
) {
    suspend operator fun invoke() {
        if (isBookmarked) {
            viewModel.bookmarksUseCase.run {
                updateBookmark(authorId, railItemId)
                viewModel.emitEvent(event = AuthorEvent.BookmarkRemovedEvent)
            }
        } else {
            viewModel.bookmarksUseCase.run {
                bookmarkRepository.saveBookmarkedItem(authorId, railItemId)
                viewModel.emitEvent(event = AuthorEvent.BookmarkAddedEvent)
            }
        }

        // This runs after either branch with the pre-toggle flag, for example false after saving.
        viewModel.toggleBookmark(
            authorId,
            isBookmarked,
        )
    }
}
