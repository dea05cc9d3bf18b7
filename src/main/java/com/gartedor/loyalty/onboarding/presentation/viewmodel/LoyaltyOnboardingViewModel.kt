package com.gartedor.loyalty.onboarding.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.callbacks4.WorkoutCallbacks

import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent
import com.gartedor.loyalty.onboarding.domain.model.TieredBenefits

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import app.result.Result

import app.state.EventChannel
import app.state.StateHolder

import loyalty.onboarding.usecase.EnrollMembershipUseCase

internal class LoyaltyOnboardingViewModel(
    private val enrollMembership: EnrollMembershipUseCase,
    private val uiTracker: WorkoutCallbacks,
    val stateDelegate: StateHolder<ViewState>,
    val eventDelegate: EventChannel<ViewEvent>
) : ViewModel(),
    WorkoutCallbacks by uiTracker {

    init {
        // Starts Idle, so enroll() does nothing until the state becomes Onboarding.
        stateDelegate._state = MutableStateFlow(ViewState.Idle)
    }

    fun enroll() {
        // Enrollment can only start from the onboarding screen
        val onboardingState = stateDelegate.getState().value
        // Loading and Benefits fail this check, so repeat taps cannot start a second enrollment.
        if (onboardingState is ViewState.ContentState.Onboarding) {
            stateDelegate.updateState {
                // The content is carried over so the screen keeps rendering while the request
                // runs.
                ViewState.ContentState.Loading(content = onboardingState.content)
            }

            viewModelScope.launch {
                when (enrollMembership()) {
                    is Result.Success -> {
                        stateDelegate.updateState {
                            ViewState.ContentState.Benefits(content = onboardingState.content)
                        }
                    }

                    is Result.Error -> {
                        stateDelegate.updateState {
                            // Restores the Onboarding state captured before the request, which
                            // lets the user retry.
                            onboardingState
                        }

                        eventDelegate.emit(ViewEvent.DisplayErrorEvent)
                    }
                }
            }
        }
    }

    /** The screen's state; starts Idle until updateState gives it content. */
    val viewState: StateFlow<ViewState> get() = stateDelegate.getState()

    /** One-off events for the screen (errors, leaving for the main screen). */
    val viewEvent: Flow<ViewEvent> get() = eventDelegate.events

    /** Shows the onboarding for the given content. */
    fun updateState(content: LoyaltyOnboardingContent) {
        stateDelegate.updateState { ViewState.ContentState.Onboarding(content) }
    }

    /** The join tap (and the error dialog's retry): tracked as opt-in, then the membership is enrolled. */
    override fun onShown() {
        uiTracker.onShown()
        enroll()
    }

    /** Closing the onboarding: it counts as dismissed for the UI tracker. */
    fun markOnboarded() = onDismissed()

    /** Leaves the onboarding for the main screen, as skip does. */
    fun finish() = skip()

    /**
     * There is no state check, so skipping works from any state, even mid-enrollment.
     */
    fun skip() {
        viewModelScope.launch {
            eventDelegate.emit(ViewEvent.NavigateToMainEvent)
        }
    }

    /**
     * Every ContentState carries the same content, so the screen can render it in any phase.
     */
    sealed interface ViewState {
        data object Idle : ViewState

        sealed interface ContentState : ViewState {
            val content: LoyaltyOnboardingContent

            data class Onboarding(
                override val content: LoyaltyOnboardingContent
            ) : ContentState

            data class Loading(
                override val content: LoyaltyOnboardingContent
            ) : ContentState

            data class Benefits(
                override val content: LoyaltyOnboardingContent
            ) : BenefitsState

            /** The phase after enrollment, showing the tier benefits of the content. */
            sealed interface BenefitsState : ContentState {
                val benefits: TieredBenefits? get() = content.tieredBenefits
            }
        }
    }

    sealed interface ViewEvent {
        data object NavigateToMainEvent : ViewEvent

        data object DisplayErrorEvent : ViewEvent
    }
}
