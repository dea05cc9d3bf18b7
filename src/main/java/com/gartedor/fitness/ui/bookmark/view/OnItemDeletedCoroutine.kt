/*
 * Soft-deletes a swiped bookmark from a coroutine in the view model's scope. This only happens
 * while content is shown and the item is an author, workout or plan. It records an expansion
 * holding the item, its type and its section header state, then asks the use case to soft-delete
 * it. Finally it asks for the row to close and tracks the deletion by type.
 */
package com.gartedor.fitness.ui.bookmark.view

import app.bookmark2.BookmarkSoftDeleteDataModel
import app.bookmark2.SoftDeleteState
import app.bookmark2.workoutTypeName
import bookmark.BookmarkItem
import bookmark.BookmarkType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** A row swiped past the threshold: soft-deleted in the view model's scope, with undo offered. */
fun BookmarkListViewModel.onItemDeleteInitiated(item: BookmarkItem) {
    viewModelScope.launch { onItemDeleted(this@onItemDeleteInitiated, item) }
}

suspend fun onItemDeleted(
    viewModel: BookmarkListViewModel,
    item: BookmarkItem,
) {
    // A swipe while the screen is empty or loading is ignored.
    val viewState = (viewModel.currentViewState as? BookmarkViewState.Content) ?: return
    val itemState =
        when (item) {
            is BookmarkItem.Workout -> item to BookmarkType.WORKOUT
            is BookmarkItem.Author -> item to BookmarkType.AUTHOR
            is BookmarkItem.Plan -> item to BookmarkType.PLAN
            else -> null to BookmarkType.WORKOUT
        }
    // Any other item kind is paired with null and returns here, so its placeholder type is never
    // used.
    val bookmark = itemState.first ?: return

    val bookmarkType = itemState.second

    // A repeat swipe on an item that is already soft-deleted keeps the first expansion and skips a
    // second delete and tracking call.
    if (viewModel.expansion?.content?.id == item.id &&
        viewModel.expansion?.softDeleteState == SoftDeleteState.SOFT_DELETED
    ) {
        //Item should not be overriden
        return
    }
    // The collector clears this expansion only once its state becomes UNDONE.
    viewModel.expansion =
        BookmarkSoftDeleteDataModel(
            headerExpandedState = viewModel.findHeaderState(viewState, bookmarkType),
            content = bookmark,
            headerType = bookmarkType,
            softDeleteState = SoftDeleteState.SOFT_DELETED
        )
    viewModel.bookmarkUseCase.softDelete(bookmark.id)
    viewModel.emitEvent(BookmarkListEvent.OnCloseRequested)
    // Authors pass their title as the category, and workouts take their type from the workout
    // type's name.
    when (bookmark) {
        is BookmarkItem.Author -> viewModel.bookmarkTrackingUseCase.trackSoftDelete(
            id = bookmark.id,
            title = bookmark.title,
            type = "author",
            category = bookmark.title,
        )

        is BookmarkItem.Workout -> viewModel.bookmarkTrackingUseCase.trackSoftDelete(
            id = bookmark.id,
            title = bookmark.title,
            type = bookmark.workoutType.workoutTypeName(),
            category = null,
        )

        is BookmarkItem.Plan -> viewModel.bookmarkTrackingUseCase.trackSoftDelete(
            id = bookmark.id,
            title = bookmark.title,
            type = "plan",
            category = null,
        )

        else -> {}
    }
}
