package inbox.ui

import F.F_2
import com.gartedor.inbox.ui.view.model.InboxUICard
import f0.a_2

/**
 * Content block for the inbox LazyColumn: adds one item per inbox card.
 */
private class InboxListContent(
    private val cards: List<InboxUICard>,
    private val showFooter: Boolean,
    private val listener: InboxCardListener,
) : (F_2) -> Unit {
    override fun invoke(lazyColumn: F_2) {
        val itemCount = cards.size
        // The lambda always returns null for each card.
        val contentType = ContentItemMapper({ null }, cards)
        val itemContent = ContentCardItem(cards, showFooter, listener)
        // The count is cards.size, so an empty list passes zero items.
        lazyColumn.d(itemCount, null, contentType, a_2(true, -632812321, itemContent))
    }
}
