/*
 * Each test feeds one Braze content card into the signed-in app's inbox storage through
 * CardsUpdateSubscriber. It then opens the inbox from the rewards action and checks the card's
 * viewed flag as the card is shown and tapped. The card is built from JSON, and its "tt" value is
 * the text the test later finds on screen.
 */
package com.gartedor.inbox.ui.view

import com.braze.enums.CardKey
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.profile.SignedInMain
import inbox.storage.CardsUpdateSubscriber
import inbox.storage.DefaultInboxStorage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inbox, opened from the profile's rewards action, lists the content cards the app was given; a tapped card is read. */
@RunWith(RobolectricTestRunner::class)
class InboxFragmentTest {
    @Test
    fun rewardsOpensTheInboxWithTheCardsReceived() {
        val app = SignedInMain()
        val card = JSONObject(mapOf("id" to "c1", "tp" to "short_news", "v" to false, "cl" to false, "ca" to 100, "ea" to -1,
            "e" to JSONObject(), "p" to false, "db" to true, "d" to false, "r" to false, "t" to false, "tt" to "Double XP week",
            "ds" to "Text", "i" to "https://img.invalid/a.jpg", "u" to ""))
        val news = ShortNewsCard(card, CardKey.Provider(true))
        // The provider's storage is cast to DefaultInboxStorage, so a different binding fails the
        // test here with a ClassCastException. The event is delivered before the inbox is opened.
        CardsUpdateSubscriber(app.signIn.component.inboxStorageProvider.get() as DefaultInboxStorage)
            .trigger(ContentCardsUpdatedEvent(listOf(news), "user-1", 0, false))
        app.tap(app.main.getString(R.string.rewards_title))
        assertEquals(R.id.inboxFragment, app.nav.currentDestination!!.id)
        app.awaitText("Double XP week")
        app.tap("Double XP week")
        // The tap is what marks the card viewed; the second test checks that being shown alone
        // does not.
        assertTrue(news.viewed)
    }

    @Test
    fun pinnedCardIsReadWhenTappedNotWhenShown() {
        val app = SignedInMain()
        // This card differs from the first test's card in its type, in its "p" flag and in having
        // no "i" value.
        val card = JSONObject(mapOf("id" to "p1", "tp" to "text_announcement", "v" to false, "cl" to false, "ca" to 100, "ea" to -1,
            "e" to JSONObject(), "p" to true, "db" to true, "d" to false, "r" to false, "t" to false, "tt" to "Sale now on",
            "ds" to "Text", "u" to ""))
        val notice = TextAnnouncementCard(card, CardKey.Provider(true))
        CardsUpdateSubscriber(app.signIn.component.inboxStorageProvider.get() as DefaultInboxStorage)
            .trigger(ContentCardsUpdatedEvent(listOf(notice), "user-1", 0, false))
        app.tap(app.main.getString(R.string.rewards_title))
        // The card's text is awaited in capitals, as the inbox shows this card.
        app.awaitText("SALE NOW ON")
        assertFalse(notice.viewed)
        app.tap("SALE NOW ON")
        assertTrue(notice.viewed)
    }
}
