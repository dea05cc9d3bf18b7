/*
 * Forwards card events to the Braze card: an impression is logged on the card, and a dismissal
 * sets its dismissed flag.
 */
package app.card.actions

import com.braze.models.cards.Card

/** Card action event handler. */
class CardActionHandler : CardActionListener {

    override fun recordImpression(card: Card) {
        card.logImpression()
    }

    override fun dismiss(card: Card) {
        card.isDismissed = true
    }
}
