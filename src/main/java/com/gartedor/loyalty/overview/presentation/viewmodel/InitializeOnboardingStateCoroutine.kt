/*
 * Builds the screen's view state by fetching onboarding content and then consent status on
 * viewModelScope, so the work is cancelled when the view model is cleared; consent is requested
 * only after content loads.
 */
package com.gartedor.loyalty.overview.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel.ViewEvent
import com.gartedor.loyalty.overview.presentation.viewmodel.LoyaltyOverviewViewModel.ViewState
import kotlinx.coroutines.launch
import app.result.Result

internal fun LoyaltyOverviewViewModel.initializeOnboardingState() {
    viewModelScope.launch {
        // A content error sets Failure and also emits DisplayError, while a consent error below
        // only sets Failure with no event.
        when (val contentResult = getLoyaltyOnboardingContent()) {
            is Result.Success -> {
                val content = contentResult.data
                when (val consentResult = getLoyaltyConsentStatus()) {
                    is Result.Success -> {
                        val consentStatus = consentResult.data
                        // isOptedIn comes straight from the consent status, so Content always
                        // combines the results of both fetches.
                        stateDelegate.updateState { ViewState.Content(content, consentStatus.isOptedIn) }
                    }

                    is Result.Error -> stateDelegate.updateState { ViewState.Failure }
                }
            }

            is Result.Error -> {
                stateDelegate.updateState { ViewState.Failure }
                eventDelegate.emit(ViewEvent.DisplayError)
            }
        }
    }
}
