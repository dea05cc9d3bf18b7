package inbox.ui

import com.gartedor.inbox.ui.view.model.InboxUICard

/** Callbacks for cards in the inbox list. */
interface InboxCardListener {
    /**
     * Each callback receives the card whose interaction triggered it.
     */
    fun onCardClick(card: InboxUICard)
    fun onCardDismiss(card: InboxUICard)
    fun onCardAction(card: InboxUICard)
}
