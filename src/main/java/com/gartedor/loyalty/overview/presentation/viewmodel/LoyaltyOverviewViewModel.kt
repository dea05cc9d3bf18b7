/*
 * Holds the loyalty overview screen's state and one-off events in the injected StateHolder and
 * EventChannel, which the extension functions in this package write to. Loading, opt-in and
 * opt-out run as coroutines on viewModelScope, and each result reaches the UI as a new ViewState,
 * a ViewEvent, or both. UiTracker calls are forwarded to the injected tracker through interface
 * delegation.
 */
package com.gartedor.loyalty.overview.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent
import kotlinx.coroutines.flow.MutableStateFlow
import app.state.EventChannel
import app.state.StateHolder
import tracking.UiTracker
import loyalty.onboarding.usecase.EnrollMembershipUseCase
import loyalty.onboarding.usecase.GetLoyaltyConsentStatusUseCase
import loyalty.onboarding.usecase.GetLoyaltyOnboardingContentUseCase
import loyalty.onboarding.usecase.OptOutMembershipUseCase

internal class LoyaltyOverviewViewModel(
    internal val getLoyaltyOnboardingContent: GetLoyaltyOnboardingContentUseCase,
    private val uiTracker: UiTracker,
    internal val stateDelegate: StateHolder<ViewState>,
    internal val eventDelegate: EventChannel<ViewEvent>,
    internal val getLoyaltyConsentStatus: GetLoyaltyConsentStatusUseCase,
    internal val optOutMembership: OptOutMembershipUseCase,
    internal val enrollMembership: EnrollMembershipUseCase,
) : ViewModel(),
    UiTracker by uiTracker {
    init {
        // The state flow is set up here, before any click handler or loader reads it, and it
        // starts as Idle.
        stateDelegate._state = MutableStateFlow(ViewState.Idle)
    }

    /** Opts in; the result comes as an event. */
    fun onOptInClicked() = optIn()

    /** Opts out of the loaded content; does nothing before content is shown. */
    fun onOptOutClicked() {
        val content = stateDelegate.getState().value
        // Passing the current Content lets optOut copy it with only the opt-in flag changed.
        if (content is ViewState.Content) optOut(content)
    }

    /**
     * Only Content carries data; the other states are markers.
     */
    internal sealed interface ViewState {
        data object Idle : ViewState

        data object Loading : ViewState

        data class Content(
            val content: LoyaltyOnboardingContent,
            val isOptedIn: Boolean,
        ) : ViewState

        data object Failure : ViewState
    }

    /**
     * Events are one-shot signals sent through eventDelegate, kept apart from the lasting view
     * state.
     */
    internal sealed interface ViewEvent {
        data object NavigateToMain : ViewEvent

        data object DisplayError : ViewEvent
    }
}
