/*
 * Runs the bookmark use case's soft-delete cleanup on that use case's I/O dispatcher and suspends
 * the caller until it finishes.
 */
package app.bookmark2

import com.gartedor.fitness.ui.bookmark.view.BookmarkListViewModel
import kotlinx.coroutines.withContext

class BookmarkListInitCoroutine(val model: BookmarkListViewModel) {
    suspend fun run() {
        val useCase = model.bookmarkUseCase
        withContext(useCase.ioDispatcher) {
            useCase.cleanSoftDeleteItems()
        }
    }
}
