package mapper

import com.braze.models.cards.Card
import com.gartedor.inbox.ui.view.model.InboxUICard

/**
 * Turns content cards into the inbox's cards.
 */
interface CardMapper {
    fun map(cards: List<Card>): List<InboxUICard>
}
