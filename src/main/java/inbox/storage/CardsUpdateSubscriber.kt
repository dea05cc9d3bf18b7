/*
 * Receives Braze content card updates and replaces the storage's whole card list with the
 * displayable subset of the event's cards, sorted by creation time.
 */
package inbox.storage

import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import kotlinx.coroutines.flow.update

class CardsUpdateSubscriber(
    private val storage: DefaultInboxStorage,
) : IEventSubscriber<ContentCardsUpdatedEvent> {

    override fun trigger(event: ContentCardsUpdatedEvent) {
        val allCards = event.allCards
        storage.cards.update {
            DefaultInboxStorage.filterDisplayable(allCards)
        }
    }
}
