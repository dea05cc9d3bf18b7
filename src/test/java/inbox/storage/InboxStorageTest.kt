/*
 * Drives the inbox through the app's own component under Robolectric. One ContentCardsUpdatedEvent
 * goes in through a CardsUpdateSubscriber wrapped around the storage. The result is read back
 * through the messages use case and the badge repository, while the read and delete use cases
 * change it. All steps share one storage, so each assertion sees what the earlier steps left.
 */
package inbox.storage

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.braze.enums.CardKey
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.gartedor.fitness.MainApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inbox: content cards that arrive are kept as the inbox shows them, counted on the badge until viewed, and dismissed. */
@RunWith(RobolectricTestRunner::class)
class InboxStorageTest {
    private val component = ApplicationProvider.getApplicationContext<MainApp>().generatedComponent() as AppComponent

    /**
     * Builds the JSON passed to the Braze card constructors, putting id, type, creation time,
     * pinned flag, title and image under their keys; every other key gets a fixed value.
     */
    private fun json(id: String, type: String, created: Long, pinned: Boolean, title: String, image: String = "") =
        JSONObject(mapOf("id" to id, "tp" to type, "v" to false, "cl" to false, "ca" to created, "ea" to -1, "e" to JSONObject(),
            "p" to pinned, "db" to true, "d" to false, "r" to false, "t" to false, "tt" to title, "ds" to "Text", "i" to image, "u" to ""))

    private fun news(id: String, created: Long, pinned: Boolean = false, title: String = "News", image: String = "https://img.invalid/a.jpg") =
        ShortNewsCard(json(id, "short_news", created, pinned, title, image), CardKey.Provider(true))

    private fun announcement(id: String, created: Long, pinned: Boolean, title: String = "Notice") =
        TextAnnouncementCard(json(id, "text_announcement", created, pinned, title), CardKey.Provider(true))

    @Test
    fun displayableCardsAreShownOldestFirstCountedUntilViewedAndDismissed() = runBlocking {
        val storage = component.inboxStorageProvider.get() as DefaultInboxStorage
        val cards = component.inboxMessagesUseCaseProvider.get()
        val badge = component.inboxBadgeRepositoryProvider.get()

        CardsUpdateSubscriber(storage).trigger(ContentCardsUpdatedEvent(listOf(
            news("newer", 200), news("older", 100), news("pinned-news", 50, pinned = true), news("no-image", 60, image = ""),
            announcement("notice", 150, pinned = true), announcement("loose-notice", 40, pinned = false),
            announcement("untitled", 30, pinned = true, title = " "),
        ), "user-1", 0, false))

        // Only three of the seven cards are expected: unpinned news with an image and pinned
        // announcements with a non-blank title, ordered by creation time 100, 150, 200.
        assertEquals(listOf("older", "notice", "newer"), cards().first().map { it.id })
        assertEquals(3, badge().first())

        component.inboxReadUseCaseProvider.get().onActionDismissed("older") // opened: viewed
        component.inboxReadUseCaseProvider.get().onActionDismissed("older") // a second view changes nothing
        // Viewing older twice lowers the badge once, from 3 to 2, so views are expected to count
        // per card, not per call.
        assertEquals(2, badge().first())

        component.inboxDeleteUseCaseProvider.get().onActionSelected("newer")
        // An id that isn't in the inbox is expected to be ignored, leaving older and notice.
        component.inboxDeleteUseCaseProvider.get().onActionSelected("unknown")
        assertEquals(listOf("older", "notice"), cards().first().map { it.id })
    }
}
