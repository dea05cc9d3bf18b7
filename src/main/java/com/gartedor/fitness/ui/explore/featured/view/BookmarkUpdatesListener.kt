/*
 * Keeps the featured screen's bookmark flags in step with the repository's bookmark stream. listen
 * collects the stream and hands each emitted list to BookmarkListCollector. The collector either
 * rewrites the flags in the rails already shown or, when no content is shown yet, starts loading
 * rails with that list.
 */
package com.gartedor.fitness.ui.explore.featured.view

import androidx.lifecycle.viewModelScope
import content2.ContentRecord
import explore.featured.domain.ExploreRail
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BookmarkUpdatesListener(private val viewModel: ExploreFeaturedViewModel, private val contentId: String) {

    suspend fun listen() {
        // collectLatest cancels an unfinished collect when a newer list arrives; catch sees only
        // upstream errors, after which the stream ends and listen returns.
        viewModel
            .bookmarksUseCase
            .bookmarkRepository
            .getBookmarks()
            .catch { throwable ->
                BookmarkUpdatesErrorHandler(viewModel).handle(throwable)
            }
            .collectLatest { bookmarks ->
                BookmarkListCollector(viewModel, contentId).collect(bookmarks)
            }
    }

    class BookmarkUpdatesErrorHandler(private val viewModel: ExploreFeaturedViewModel) {
        fun handle(throwable: Throwable) {
            // Errors from the bookmark stream are swallowed; only the message is read.
            throwable.message
        }
    }

    class BookmarkListCollector(private val viewModel: ExploreFeaturedViewModel, private val contentId: String) {
        suspend fun collect(bookmarks: List<ContentRecord>) {
            val currentViewState = viewModel.currentViewState

            if (currentViewState is FeaturedViewState.Content) {
                // Example: with bookmarks whose ids are a and b, item b becomes bookmarked and
                // item c does not; rail id, title and style are kept.
                val rail = currentViewState.rails.map { railItem ->
                    ExploreRail(railItem.id, railItem.title, railItem.style, railItem.items.map { documentItem ->
                        documentItem.copy(isBookmarked = documentItem.contentId in bookmarks.map { it.contentId })
                    })
                }

                val changeState = FeaturedViewState.Content(rail, bookmarks, clearRails = false)
                viewModel.setState(changeState)
            } else {
                // Any state other than Content, such as Loading, triggers a rail load on the view
                // model's dispatcher.
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    viewModel.getRails(contentId, bookmarks)
                }
            }
        }
    }
}
