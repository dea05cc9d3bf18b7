/*
 * An immutable record of one bookmark row: its header expansion, content, header type and
 * soft-delete state.
 */
package app.bookmark2

import bookmark.BookmarkItem
import bookmark.BookmarkType
import bookmark.ExpandedState

data class BookmarkSoftDeleteDataModel(
    val headerExpandedState: ExpandedState,
    val content: BookmarkItem,
    val headerType: BookmarkType,
    val softDeleteState: SoftDeleteState
)
