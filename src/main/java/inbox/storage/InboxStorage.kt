package inbox.storage

import com.braze.models.cards.Card
import kotlinx.coroutines.flow.Flow

/**
 * Storage capable of managing cards:
 * - Store card in a reactive way.
 * - Mark a card as viewed
 * - Dismiss a card
 */
interface InboxStorage {

    /**
     * Marks a card as viewed
     */
    fun markViewed(id: String)

    /**
     * Dismisses a card.
     */
    fun dismiss(id: String)

    /**
     * Reactively provides the cards
     */
    fun observeBrazeCards(brazeId: String): Flow<List<Card>>

}
