/*
 * Toggles one item's bookmark based on its current flag, emits a matching event, then reports the
 * tap with the item's details and the layout id.
 */
package com.gartedor.fitness.ui.explore.featured.view

import explore.featured.domain.ExploreItem

class BookmarkTapHandler(
    private val bookmark: ExploreItem,
    private val viewModel: ExploreFeaturedViewModel,
    private val contentId: String
) {
    suspend fun handle() {
        if (bookmark.isBookmarked) {
            viewModel.bookmarksUseCase.updateBookmark(bookmark.contentId, bookmark.contentType)
            viewModel.emitEvent(FeaturedEvent.Removed)
        } else {
            viewModel.bookmarksUseCase.bookmarkRepository.updateBookmark(bookmark.contentId, bookmark.contentType)
            viewModel.emitEvent(FeaturedEvent.Added)
        }

        // isBookmarked is read from the same item tested above, so true here reports a removal.
        viewModel.trackBookmark(
            itemId = bookmark.contentId,
            itemType = bookmark.contentType,
            itemTitle = bookmark.name,
            itemAuthor = bookmark.author,
            isBookmarked = bookmark.isBookmarked,
            layoutId = contentId
        )
    }
}
