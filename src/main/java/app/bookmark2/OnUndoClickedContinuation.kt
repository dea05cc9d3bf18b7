/*
 * Reverses a pending soft delete. It rewrites the view model's expansion record with the UNDONE
 * state, asks the use case to restore the item, then sends one undo analytics event whose
 * arguments depend on the kind of content.
 */
package app.bookmark2

import com.gartedor.fitness.ui.bookmark.view.BookmarkListViewModel
import bookmark.BookmarkItem

suspend fun BookmarkListViewModel.onUndoClicked() {
    // Returns without doing anything when no soft-deleted item is held.
    val bookmarkModel = expansion ?: return

    val headerExpandedState = bookmarkModel.headerExpandedState
    val content = bookmarkModel.content
    val headerBookmarkType = bookmarkModel.headerType

    // The record is replaced, not mutated, so the header state and type carry over unchanged.
    expansion = BookmarkSoftDeleteDataModel(
        headerExpandedState,
        content,
        headerBookmarkType,
        SoftDeleteState.UNDONE
    )

    bookmarkUseCase.undoSoftDelete(content.id)

    when (content) {
        is BookmarkItem.Workout -> {
            bookmarkTrackingUseCase.trackBookMarkUndoPressed(
                content.id,
                content.title,
                content.workoutType.workoutTypeName(),
                null
            )
        }
        is BookmarkItem.Plan -> {
            bookmarkTrackingUseCase.trackBookMarkUndoPressed(content.id, content.title, "plan", null)
        }
        is BookmarkItem.Author -> {
            // Author events repeat the title as the fourth argument, while workouts and plans pass
            // null.
            bookmarkTrackingUseCase.trackBookMarkUndoPressed(
                content.id,
                content.title,
                "author",
                content.title
            )
        }
        // A header is never soft-deleted.
        else -> {}
    }
}
