/*
 * Feeds the use case's bookmark flow into the view model through the collector.
 */
package com.gartedor.fitness.ui.bookmark.view

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

suspend fun observeBookmarks(viewModel: BookmarkListViewModel) {
    // The catch keeps upstream errors from reaching the caller, but the flow then just ends with
    // the state unchanged. flowOn moves only the upstream work onto IO, so collection runs in the
    // caller's context.
    viewModel.bookmarkUseCase.observeBookmarks()
        .catch { it.message }
        .flowOn(Dispatchers.IO)
        .collect(BookmarkFlowCollector(viewModel))
}
