package app.card.actions

import com.braze.models.cards.Card

/** Callback triggered on card action events. */
interface CardActionListener {

    /**
     * Called when a card should log impression to Braze.
     * @param card Braze card for event logging.
     */
    fun recordImpression(card: Card)

    /**
     * Called when a card should log dismissal to Braze.
     * @param card Braze card for event logging.
     */
    fun dismiss(card: Card)
}
