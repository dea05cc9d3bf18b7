package com.gartedor.inbox.badge.viewmodel

import badgeupdate.UpdateBadgeCountAction

// Pushes each received badge count into the view model's state.
public class FetchCardsUpdatesAction (
    private val viewModel: InboxBadgeViewModel
) : suspend (Int) -> Unit {

    /**
     * Runs once per received count. The count goes to UpdateBadgeCountAction unchanged, and the
     * delegate applies it.
     */
    override suspend fun invoke(count: Int) {
        val updateBadgeCountAction = UpdateBadgeCountAction(viewModel, count)
        viewModel.stateDelegate.updateState(updateBadgeCountAction)
    }
}
