/*
 * Converts Braze cards into inbox messages in input order. Text announcement and short news cards
 * become their InboxMessage kinds, copying the id, viewed state as isRead, the extras and the
 * description. Cards of any other type are dropped.
 */
package elleno

import cards.CardConverter
import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import inbox.InboxMessage

class CardMapper : CardConverter {
  override fun convertCards(cardList: List<Card>): ArrayList<InboxMessage> {
    val arrayList: ArrayList<InboxMessage> = ArrayList<InboxMessage>()
    for (card: Card in cardList) {
      val msg: InboxMessage? =
        if (card is TextAnnouncementCard) {
          // A missing title is stored as an empty string. ShortNews also carries the creation time
          // and the image URL.
          InboxMessage.TextAnnouncement(
            id = card.id,
            isRead = card.viewed,
            extras = card.extras,
            title = card.title ?: "",
            description = card.description,
          )
        } else if (card is ShortNewsCard) {
          InboxMessage.ShortNews(
            id = card.id,
            isRead = card.viewed,
            extras = card.extras,
            title = card.title ?: "",
            description = card.description,
            created = card.created,
            imageUrlStr = card.imageUrl,
          )
        } else {
          null
        }
      // Null results come from unsupported card types and are skipped, so the output can be
      // shorter than the input.
      if (msg != null) arrayList.add(msg)
    }
    return arrayList
  }
}
