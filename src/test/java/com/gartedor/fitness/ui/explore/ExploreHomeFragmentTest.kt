/*
 * Feeds three content cards, one of them marked viewed, to the inbox storage through a
 * CardsUpdateSubscriber. It then checks that Explore's header badge shows the unread count. The
 * storage comes from the app's generated component, so the update reaches the same storage the
 * Explore screen reads.
 */
package com.gartedor.fitness.ui.explore

import android.view.View
import android.widget.TextView
import com.braze.enums.CardKey
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.ShortNewsCard
import app.di.AppComponent
import com.gartedor.fitness.MainApp
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.Screens
import inbox.storage.CardsUpdateSubscriber
import inbox.storage.DefaultInboxStorage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** With the inbox on, Explore's inbox badge counts the content cards not yet read. */
@RunWith(RobolectricTestRunner::class)
class ExploreHomeFragmentTest {
    @Test
    fun theInboxBadgeCountsUnreadCards() {
        val explore = ExploreTab()
        // Each card is a ShortNewsCard built from a JSON object whose v key holds the viewed flag.
        fun card(id: String, viewed: Boolean) = ShortNewsCard(JSONObject(mapOf("id" to id, "tp" to "short_news", "v" to viewed,
            "cl" to false, "ca" to 100, "ea" to -1, "e" to JSONObject(), "p" to false, "db" to true, "d" to false, "r" to false,
            "t" to false, "tt" to "Card $id", "ds" to "Text", "i" to "https://img.invalid/a.jpg", "u" to "")), CardKey.Provider(true))
        CardsUpdateSubscriber(((explore.main.application as MainApp).generatedComponent() as AppComponent).inboxStorageProvider.get() as DefaultInboxStorage)
            .trigger(ContentCardsUpdatedEvent(listOf(card("c1", false), card("c2", true), card("c3", false)), "user-1", 0, false))

        // The fragment container is awaited until shown before the badge views are read.
        Screens.await { explore.main.findViewById<View>(R.id.fragmentContainer).takeIf { it.isShown } }
        assertEquals(View.VISIBLE, explore.main.findViewById<View>(R.id.avatarImage).visibility)
        // c1 and c3 are unviewed and c2 is viewed, so the subtitle reads 2.
        assertEquals("2", explore.main.findViewById<TextView>(R.id.subtitleText).text.toString())
    }
}
