package inbox.ui2

import com.braze.models.cards.Card
import com.gartedor.inbox.ui.viewmodel.InboxViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Each list of cards observed by the inbox becomes its UI cards in the view model's state.
 */
internal class InboxObserveCoroutine(
    private val viewModel: InboxViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Unit>, List<Card>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>, cards: List<Card>) {
        val uiCards = viewModel.inboxUICardMapper.map(cards)
        viewModel.stateDelegate.updateState { uiCards }
    }
}
