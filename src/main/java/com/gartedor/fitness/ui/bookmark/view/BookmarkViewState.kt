/*
 * The bookmark screen is in one of three states: nothing saved, loading, or a list of items.
 */
package com.gartedor.fitness.ui.bookmark.view

import bookmark.BookmarkItem

sealed class BookmarkViewState {
    object Empty : BookmarkViewState()
    object Loading : BookmarkViewState()
    data class Content(val bookmarkList: List<BookmarkItem>) : BookmarkViewState()
}
