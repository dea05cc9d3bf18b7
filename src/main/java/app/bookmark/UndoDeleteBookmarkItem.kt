/*
 * Restores a soft-deleted bookmark, matched by content id and type, by running
 * UnsoftDeleteBookmark as one transaction on a newly opened realm.
 */
package app.bookmark

import data.bookmark.UnsoftDeleteBookmark

class UndoDeleteBookmarkItem(
    private val repository: BookmarkRepositoryImpl,
    private val contentId: String,
    private val contentType: String,
) {
    fun undo() {
        val realm = repository.queries.fitnessDatabase.openRealm()
        try {
            realm.executeTransaction(
                UnsoftDeleteBookmark(
                    contentId,
                    contentType,
                    realm,
                )
            )
        } finally {
            // Closed in finally, so the realm is released even when the transaction throws.
            realm.close()
        }
    }
}
