/*
 * Backs the bookmark repository with a Realm database reached through queries, running Realm calls
 * on one private single-thread dispatcher, since Realm instances are bound to the thread that
 * opened them. Reads arrive as a flow mapped to ContentRecord values, while writes get the Realm
 * on that thread and run a transaction object.
 */
package app.bookmark

import app.data.bookmark.BookmarkQueries
import app.data.bookmark.BookmarkUpsertTransaction
import com.gartedor.fitness.data.bookmark.realmmodel.Bookmark
import content2.ContentRecord
import data.bookmark.DeleteBookmarks
import data.bookmark.DeleteSoftDeletedBookmarks
import data.bookmark.SoftDeleteBookmark
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executors

class BookmarkRepositoryImpl(
    val queries: BookmarkQueries,
    private val globalCoroutineScope: CoroutineScope,
) : BookmarkRepository {

    /**
     * One thread for all work keeps each getRealm call and the transaction it runs on the same
     * thread.
     */
    private val realmCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    override fun observeBookmarkedItems() = queries.observeBookmarks().map {
        it.map { ContentRecord(it.uuid, it.contentId, it.contentType, it.dateAdded) }
    }

    override suspend fun saveBookmarkedItem(contentId: String, contentType: String) =
        withContext(realmCoroutineDispatcher) {
            try {
                queries.fitnessDatabase.getRealm().apply {
                    // The transaction is only queued and both callbacks are null, so true means
                    // the upsert was scheduled, not committed.
                    executeTransactionAsync(BookmarkUpsertTransaction(contentId, contentType), null, null)
                }
                true
            } catch (e: IllegalArgumentException) {
                false
            }
        }

    override suspend fun getBookmarkListSize(): Int = withContext(realmCoroutineDispatcher) {
        // Only entries with softDeleted false are counted, so three stored bookmarks with one
        // soft-deleted give 2.
        queries.fitnessDatabase.getRealm().run {
            where(Bookmark::class.java)
                .equalTo("softDeleted", false)
                .findAll().size
        }
    }

    override fun close() {
        // Launched rather than awaited, so close returns before the database is closed; it still
        // runs on the same thread as the other Realm work.
        globalCoroutineScope.launch(realmCoroutineDispatcher) {
            queries.fitnessDatabase.close()
        }
    }

    override suspend fun replaceBookmarkItem(contentId: String, contentType: String) {
        withContext(realmCoroutineDispatcher) {
            queries.undoSoftDeletedBookmark(contentId, contentType)
        }
    }

    override suspend fun clearSoftDeletedBookmarks() {
        withContext(realmCoroutineDispatcher) {
            queries.fitnessDatabase.getRealm().apply {
                executeTransaction(DeleteSoftDeletedBookmarks(this))
            }
        }
    }

    override suspend fun softDeleteBookmarkItem(contentId: String, contentType: String) {
        withContext(realmCoroutineDispatcher) {
            queries.fitnessDatabase.getRealm().apply {
                // Unlike saving, executeTransaction runs synchronously, so the call resumes only
                // once the change is committed or its error is thrown.
                executeTransaction(SoftDeleteBookmark(contentId, contentType, this))
            }
        }
    }

    override suspend fun deleteBookmarkItem(contentId: String, contentType: String) {
        withContext(realmCoroutineDispatcher) {
            queries.fitnessDatabase.getRealm().apply {
                executeTransaction(DeleteBookmarks(contentId, contentType, this))
            }
        }
    }
}
