/*
 * Events the bookmark list view model sends: show more for a header id, or close.
 */
package com.gartedor.fitness.ui.bookmark.view

sealed class BookmarkListEvent {
    data class OnShowMoreRequested(val headerId: String) : BookmarkListEvent()
    object OnCloseRequested : BookmarkListEvent()
}
