/*
 * Opts the member out on viewModelScope, marking the given Content as not opted in on success and
 * emitting an event in either case.
 */
package com.gartedor.loyalty.overview.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel.ViewEvent
import com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel.ViewState
import kotlinx.coroutines.launch
import app.result.Result

internal fun LoyaltyOverviewViewModel.optOut(content: ViewState.Content) {
    viewModelScope.launch {
        when (optOutMembership()) {
            is Result.Success -> {
                // The new state is built from the Content captured at click time, not from
                // whatever the state holds when the call returns.
                stateDelegate.updateState { content.copy(isOptedIn = false) }
                eventDelegate.emit(ViewEvent.NavigateToMain)
            }

            is Result.Error -> eventDelegate.emit(ViewEvent.DisplayError)
        }
    }
}
