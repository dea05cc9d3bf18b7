package mapper

import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.gartedor.fitness.R
import com.gartedor.inbox.ui.view.model.ContentCardCreationDate
import com.gartedor.inbox.ui.view.model.InboxUICard
import java.util.concurrent.TimeUnit

/**
 * Short news cards become regular cards with their image and age in days; text announcements
 * become pinned cards. Other card types are left out.
 */
class InboxUICardMapper : CardMapper {
    override fun map(cards: List<Card>): List<InboxUICard> = cards.mapNotNull { card ->
        when (card) {
            is ShortNewsCard -> InboxUICard.RegularCard(
                id = card.id,
                isRead = card.viewed,
                extras = card.extras,
                title = card.title.orEmpty(),
                description = card.description,
                creationDate = ContentCardCreationDate(daysSince(card.created), R.plurals.content_card_days_ago),
                imageUrl = card.imageUrl,
            )
            is TextAnnouncementCard -> InboxUICard.PinnedCard(
                id = card.id,
                isRead = card.viewed,
                title = card.title.orEmpty(),
                extras = card.extras,
                description = card.description,
            )
            else -> null
        }
    }

    /** The card's creation time is in seconds since the epoch. */
    private fun daysSince(createdSeconds: Long): Int =
        TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(createdSeconds)).toInt().coerceAtLeast(0)
}
