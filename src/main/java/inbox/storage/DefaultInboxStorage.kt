/*
 * Keeps the inbox's Braze content cards in a StateFlow. The list starts from Braze's cache, and a
 * CardsUpdateSubscriber replaces it while the flow from observeBrazeCards is being collected.
 * Every list, whether cached or pushed, goes through filterDisplayable. markViewed and dismiss
 * report to the card action listener first and then publish a changed list.
 */
package inbox.storage

import app.card.actions.CardActionListener
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.mparticle.MParticle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class DefaultInboxStorage(
    private val iBraze: Braze,
    private val inboxCardService: CardActionListener,
) : InboxStorage {

    /**
     * A null cache becomes an empty list, so the flow never holds null.
     */
    internal val cards: MutableStateFlow<List<Card>> =
        MutableStateFlow(filterDisplayable(iBraze.getCachedContentCards() ?: emptyList()))

    override fun markViewed(id: String) {
        var changed = false
        // The cards are mutated in place. A view is recorded only on the first call for an
        // unviewed card, so repeated calls change nothing.
        val newCards = cards.value.map {

            if (it.id == id) {
                if (!it.viewed) {
                    // Send an impression.
                    inboxCardService.recordImpression(it)
                    changed = true
                    it.viewed = true
                }
            }

            it
        }

        // Update cards and trigger a new stream event only if a card has been changed.
        if (changed) {
            // Reset the list so that the updated one is emitted
            cards.update {
                emptyList()
            }

            cards.update {
                newCards
            }
        }
    }

    override fun dismiss(id: String) {
        // An id with no matching card returns without reporting anything.
        val card = cards.value.firstOrNull {
            it.id == id
        } ?: return

        inboxCardService.dismiss(card)
        cards.update { list ->
            list.toMutableList().apply {
                remove(card)
            }.toList()
        }
    }

    override fun observeBrazeCards(brazeId: String): Flow<List<Card>> {
        val subscriber = CardsUpdateSubscriber(this@DefaultInboxStorage)

        // The user switch happens when this method is called, before anything collects the flow.
        val currentDist = MParticle.getInstance()
            ?.Identity()
            ?.currentUser
            ?.id

        iBraze.changeUser(currentDist.toString())

        // Each collection subscribes and asks for a refresh on start. When it ends, including by
        // cancellation, it removes this call's subscriber.
        return cards
            .onStart {
                subscriber.toString()
                iBraze.subscribeToContentCardsUpdates(subscriber)
                iBraze.requestContentCardsRefresh(false)
            }
            .onCompletion {
                subscriber.toString()
                iBraze.removeSingleSubscription(
                    subscriber,
                    ContentCardsUpdatedEvent::class.java,
                )
            }
    }

    companion object {

        // Keeps unpinned short news cards with a title and an image and pinned text announcements.
        fun filterDisplayable(cards: List<Card>): List<Card> {
            return cards.filter { card ->
                when (card) {
                    is ShortNewsCard -> {
                        val isPinned = card.isPinned
                        val hasTitle = !card.title.isNullOrBlank()
                        val hasImage: Boolean = card.imageUrl.isNotBlank()
                        val displayable = !isPinned && hasTitle && hasImage
                        if (!displayable) {
                            card.cardType.toString()
                        }
                        displayable
                    }
                    is TextAnnouncementCard -> {
                        val displayable = card.isPinned && (!card.title.isNullOrBlank())
                        if (!displayable) {
                            card.cardType.toString()
                        }
                        displayable
                    }
                    else -> {
                        card.cardType.toString()
                        false
                    }
                }
            }.sortedBy {
                it.created
            }
        }
    }
}
