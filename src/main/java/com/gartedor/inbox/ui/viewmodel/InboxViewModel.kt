/*
 * Android ViewModel that bundles inbox card listeners, a mapper and an analytics listener with a
 * StateHolder of InboxUICard lists. Whatever coroutine is kept in job lives only as long as this
 * ViewModel.
 */
package com.gartedor.inbox.ui.viewmodel

import app.callbacks3.EventListener
import androidx.lifecycle.ViewModel
import com.gartedor.inbox.ui.view.model.InboxUICard
import app.state.StateHolder
import inbox.badge.CardActionListener
import inbox.badge.CardDismissListener
import inbox.badge.ObserveInboxCards
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import mapper.CardMapper
import mapper.InboxUICardMapper
import org.jetbrains.annotations.VisibleForTesting

internal class InboxViewModel(
    val observeCards: ObserveInboxCards,
    val setCardViewed: CardDismissListener,
    val removeCard: CardActionListener,
    inboxUICardMapper: InboxUICardMapper,
    val analyticsEventRepository: EventListener,
    val stateDelegate: StateHolder<List<InboxUICard>>,
) : ViewModel() {

    @VisibleForTesting
    var job: Job? = null

    val inboxUICardMapper: CardMapper = inboxUICardMapper

    init {
        // Assigns a fresh flow rather than clearing the old one, so a holder passed in with
        // earlier cards starts empty for this ViewModel.
        stateDelegate._state = MutableStateFlow(emptyList())
    }

    public override fun onCleared() {
        // A null job is skipped; cancelling before super.onCleared stops running work once the
        // ViewModel is discarded.
        job?.cancel()
        super.onCleared()
    }
}
