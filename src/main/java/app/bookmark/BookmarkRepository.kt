/*
 * Declares the bookmark store's contract: a flow of bookmarked content records, suspending calls
 * to save, count, soft-delete, restore and delete by content id and type, and close; getBookmarks
 * simply forwards to observeBookmarkedItems.
 */
package app.bookmark

import content2.ContentRecord
import kotlinx.coroutines.flow.Flow

interface BookmarkRepository {

    fun observeBookmarkedItems(): Flow<List<ContentRecord>>

    /** The bookmarked items, as they change. */
    fun getBookmarks(): Flow<List<ContentRecord>> = observeBookmarkedItems()

    suspend fun saveBookmarkedItem(contentId: String, contentType: String): Boolean

    suspend fun getBookmarkListSize(): Int

    fun close()

    suspend fun replaceBookmarkItem(contentId: String, contentType: String)

    suspend fun clearSoftDeletedBookmarks()

    suspend fun softDeleteBookmarkItem(contentId: String, contentType: String)

    suspend fun deleteBookmarkItem(contentId: String, contentType: String)
}
