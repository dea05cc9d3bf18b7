/*
 * Keeps profile screen state in a state flow published as uiState, queues one-off ProfileEvent
 * values for the UI through events, and logs call-to-action clicks.
 */
package com.gartedor.fitness.ui.profile.viewmodel

import Dd.BaseViewModel
import Dd.stateInVm
import de.AnalyticsProvider
import hh.ProfileEvent
import hh.ProfileState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ProfileViewModel(
  private val analytics: AnalyticsProvider
) : BaseViewModel<ProfileState, Any, ProfileEvent>() {
  private val state = MutableStateFlow(ProfileState(0))
  val uiState = stateInVm(state) {
    // Launched in viewModelScope, so the load is cancelled when the view model is cleared.
    viewModelScope.launch { loadProfileUseCase() }
  }

  /**
   * With unbounded capacity, sends never suspend, and receiveAsFlow hands each event to only one
   * collector.
   */
  private val eventChannel = Channel<ProfileEvent>(Channel.UNLIMITED)
  val events = eventChannel.receiveAsFlow()

  fun trackCtaClick(label: String) {
    analytics.trackEvent(screenName = "profile", category = "cta", label = label)
  }
}
