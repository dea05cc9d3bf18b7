/*
 * Enrolls the member on viewModelScope and reports the outcome only as an event, leaving the view
 * state unchanged.
 */
package com.gartedor.loyalty.overview.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel.ViewEvent
import kotlinx.coroutines.launch
import app.result.Result

internal fun LoyaltyOverviewViewModel.optIn() {
    viewModelScope.launch {
        // The Result's payload is ignored; success navigates to main and an error asks the UI to
        // show one.
        when (enrollMembership()) {
            is Result.Success -> eventDelegate.emit(ViewEvent.NavigateToMain)
            is Result.Error -> eventDelegate.emit(ViewEvent.DisplayError)
        }
    }
}
