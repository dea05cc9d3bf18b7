package explore.filter.ui

import com.braze.models.cards.Card
import com.gartedor.inbox.ui.view.model.InboxUICard
import com.gartedor.inbox.ui.viewmodel.InboxViewModel

/**
 * State update of the inbox: kind 1 replaces the cards with the given content cards, mapped by the
 * view model's mapper; any other kind keeps the current cards.
 */
internal class InboxUseCase(
    private val kind: Int,
    private val viewModel: InboxViewModel,
    private val items: List<*>,
) : (List<InboxUICard>) -> List<InboxUICard> {
    override fun invoke(state: List<InboxUICard>): List<InboxUICard> =
        if (kind == 1) viewModel.inboxUICardMapper.map(items.filterIsInstance<Card>()) else state
}
