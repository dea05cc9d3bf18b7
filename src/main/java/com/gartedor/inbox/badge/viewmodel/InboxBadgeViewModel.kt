package com.gartedor.inbox.badge.viewmodel

import androidx.lifecycle.ViewModel

import inbox.badge.ObserveBadgeProvider

import jn.P0_2

import kotlinx.coroutines.flow.MutableStateFlow

import org.jetbrains.annotations.VisibleForTesting

import statedelegate.PageAdapter

public class InboxBadgeViewModel(
    private val observeInboxBadge: ObserveBadgeProvider,
    public val stateDelegate: PageAdapter<State>
) : ViewModel() {

    @VisibleForTesting
    public var job: P0_2? = null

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

    override fun onCleared() {
        job?.j(null)
        super.onCleared()
    }

    public data class State(
        val isInboxEnabled: Boolean,
        val badgeText: String,
    )
}
