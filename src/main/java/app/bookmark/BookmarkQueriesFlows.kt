package app.bookmark

import app.data.bookmark.BookmarkQueries
import app.data.bookmark.observeBookmarks
import com.gartedor.fitness.data.bookmark.realmmodel.Bookmark
import data.bookmark.UnsoftDeleteBookmark
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The bookmarks that are not soft-deleted, sent again on every change of the Realm results.
 */
fun BookmarkQueries.observeBookmarks(): Flow<List<Bookmark>> =
    callbackFlow<List<Bookmark>> { observeBookmarks(this) }

/**
 * Clears the soft-deleted flag of the bookmark with this content id and type.
 */
fun BookmarkQueries.undoSoftDeletedBookmark(contentId: String, contentType: String) {
    val realm = fitnessDatabase.getRealm()
    realm.executeTransaction(UnsoftDeleteBookmark(contentId, contentType, realm))
}
