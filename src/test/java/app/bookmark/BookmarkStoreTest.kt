package app.bookmark

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.gartedor.fitness.MainApp
import content2.ContentRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's bookmarks in their realm, as the bookmark list and the bookmark buttons change them. */
@RunWith(RobolectricTestRunner::class)
class BookmarkStoreTest {
    private val component = ApplicationProvider.getApplicationContext<MainApp>().generatedComponent() as AppComponent
    private val plan = "plan-${System.nanoTime()}"
    private val workout = "workout-${System.nanoTime()}"

    @Test
    fun bookmarksAreSavedAndASwipedAwayOneIsUndoneOrRestoredWhenBookmarkedAgain() = runBlocking(Dispatchers.IO) {
        val bookmarks = component.bookmarkRepositoryProvider.get()
        val latest = MutableStateFlow<List<ContentRecord>>(emptyList())
        val list = launch { bookmarks.observeBookmarkedItems().collect { latest.value = it } }
        delay(500) // the bookmark list observes before the user bookmarks
        // The bookmarks of this test the list shows, once they are exactly [ids].
        suspend fun shown(vararg ids: String): List<ContentRecord> = (withTimeoutOrNull(5000) {
            latest.first { all -> all.map { it.contentId }.filter { it == plan || it == workout }.sorted() == ids.sorted() }
        } ?: error("expected ${ids.toList()}, shown ${latest.value.map { it.contentId }}")).filter { it.contentId == plan || it.contentId == workout }

        bookmarks.saveBookmarkedItem(plan, "plan")
        shown(plan)
        bookmarks.saveBookmarkedItem(workout, "workout")
        val saved = shown(plan, workout)

        bookmarks.softDeleteBookmarkItem(workout, "workout") // swiped away
        shown(plan)
        bookmarks.replaceBookmarkItem(workout, "workout") // undo
        shown(plan, workout)

        bookmarks.softDeleteBookmarkItem(plan, "plan")
        shown(workout)
        bookmarks.saveBookmarkedItem(plan, "plan") // bookmarked again before the list is left: the same bookmark
        assertEquals(saved.first { it.contentId == plan }.uuid, shown(plan, workout).first { it.contentId == plan }.uuid)

        list.cancel()
    }
}
