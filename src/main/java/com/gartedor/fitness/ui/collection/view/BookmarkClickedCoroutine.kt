/*
 * Handles a bookmark toggle for a collection through the view model's bookmark use case. When
 * isActive is true it updates the bookmark and emits BookmarkEvent; otherwise it removes the
 * bookmark through the repository and emits BookmarkError. It then always calls syncBookmark.
 */
package com.gartedor.fitness.ui.collection.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.bookmarkClicked(
    viewModel: CollectionViewModel,
    collectionId: String,
    collectionSlug: String,
    collectionTitle: String,
    collectionImageUrl: String,
    isActive: Boolean
) =
    with(viewModel.bookmarkUseCase) {
        if (isActive) {
            updateBookmark(collectionId, collectionSlug)
            // Each event is launched as a separate coroutine on the main dispatcher, so
            // syncBookmark below runs without waiting for the event to be emitted.
            launch(Dispatchers.Main) {
                viewModel.emitEvent(CollectionViewEffect.BookmarkEvent)
            }
        } else {
            bookmarkRepository.removeBookmark(collectionId, collectionSlug)
            launch(Dispatchers.Main) {
                viewModel.emitEvent(CollectionViewEffect.BookmarkError)
            }
        }
        viewModel.syncBookmark(collectionId, collectionSlug, collectionTitle, collectionImageUrl, isActive)
    }
