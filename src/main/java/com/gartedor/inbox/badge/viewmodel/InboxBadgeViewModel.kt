package com.gartedor.inbox.badge.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import inbox.badge.ObserveBadgeProvider

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow

import org.jetbrains.annotations.VisibleForTesting

import app.state.StateHolder

public class InboxBadgeViewModel(
    private val observeInboxBadge: ObserveBadgeProvider,
    public val stateDelegate: StateHolder<State>
) : ViewModel() {

    @VisibleForTesting
    public var job: Job? = null

    public val isEnabled: Boolean = true

    /**
     * The delegate's _state is replaced here, so anything reading it must do so after
     * construction; it starts with empty badge text and the inbox enabled.
     */
    init {
        val initialState = State(
            badgeText = "",
            isInboxEnabled = true
        )
        stateDelegate._state = MutableStateFlow(initialState)
    }

    /** Follows the unread count while the screen shows the badge: no unread cards, no badge text. */
    public fun fetchCardsUpdates() {
        job?.cancel(null)
        job = viewModelScope.launch {
            observeInboxBadge().collect { count ->
                stateDelegate.updateState { copy(badgeText = if (count > 0) count.toString() else "") }
            }
        }
    }

    override fun onCleared() {
        job?.cancel(null)
        super.onCleared()
    }

    public data class State(
        val isInboxEnabled: Boolean,
        val badgeText: String,
    )
}
