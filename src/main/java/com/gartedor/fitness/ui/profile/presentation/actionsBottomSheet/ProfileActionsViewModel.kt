package com.gartedor.fitness.ui.profile.presentation.actionsBottomSheet

import analytics.EventTracker
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import mvi.MviViewModel
import mvi.initStateFlow
import profile2.ProfileAction
import profile2.ProfileActionsState
import ui.profile.actions.ProfileStateCoroutine

class ProfileActionsViewModel(
    featureToggleRepository: FeatureToggleRepository,
    analyticsProvider: EventTracker,
) : MviViewModel<ProfileActionsState, Any, ProfileAction>(){

    val featureToggleRepository: FeatureToggleRepository = featureToggleRepository

    val analyticsProvider: EventTracker = analyticsProvider

    val _uiState = MutableStateFlow(ProfileActionsState())

    val state = initStateFlow(_uiState) { ProfileStateCoroutine(this@ProfileActionsViewModel)() }

    /**
     * Unbounded, so sending never suspends and events wait until collected. receiveAsFlow hands
     * each event to one collector only, not to every collector.
     */
    val eventChannel = Channel<ProfileAction>(capacity = Channel.UNLIMITED)
    val events: Flow<ProfileAction> = eventChannel.receiveAsFlow()

    /**
     * Page and type are fixed; only the CTA name varies per call.
     */
    fun trackCtaClick(cta: String) {
        analyticsProvider.trackOrder(
            screenName = "profile", modalName = null,
            elementName = "cta",
            elementValue = cta, null, null, null, null, null, null, null,
        )
    }
}
