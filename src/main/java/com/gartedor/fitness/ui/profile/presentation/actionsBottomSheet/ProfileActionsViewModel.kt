/*
 * Backs the profile actions bottom sheet: it exposes a screen state built from a mutable state
 * flow and a one-way stream of actions for the UI. A tap arrives through onEvent, which starts a
 * coroutine in viewModelScope and runs the handler object matching the tapped item's kind, each
 * handler constructed with this view model. trackCtaClick reports a CTA tap to the injected event
 * tracker under the "profile" screen.
 */
package com.gartedor.fitness.ui.profile.presentation.actionsBottomSheet

import analytics.EventTracker
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import mvi.MviViewModel
import mvi.initStateFlow
import profile2.ProfileAction
import profile2.OnActionClicked
import profile2.ProfileActionsState
import ui.profile.actions.OnGartedorLabsTappedCoroutine
import ui.profile.actions.OnLogoutTappedCoroutine
import ui.profile.actions.OnLoyaltyOverviewTappedCoroutine
import ui.profile.actions.OnRewardsTappedCoroutine
import ui.profile.actions.OnSettingsTappedCoroutine
import ui.profile.actions.OnSupportTappedCoroutine
import ui.profile.sections.ProfileActionSection.ProfileActionItem.ActionKind
import ui.profile.actions.ProfileStateCoroutine

/**
 * The repository and tracker are both re-exposed as public properties so the handler objects,
 * which receive this view model, can reach them.
 */
class ProfileActionsViewModel(
    featureToggleRepository: FeatureToggleRepository,
    analyticsProvider: EventTracker,
) : MviViewModel<ProfileActionsState, Any, ProfileAction>(){

    val featureToggleRepository: FeatureToggleRepository = featureToggleRepository

    val analyticsProvider: EventTracker = analyticsProvider

    val _uiState = MutableStateFlow(ProfileActionsState())

    /**
     * The state flow is built from _uiState, with a block that runs ProfileStateCoroutine against
     * this view model.
     */
    val state = initStateFlow(_uiState) { ProfileStateCoroutine(this@ProfileActionsViewModel)() }

    /**
     * With unlimited capacity a send never suspends, so actions queue up until the UI collects
     * them; receiveAsFlow hands each queued action to exactly one collector.
     */
    val eventChannel = Channel<ProfileAction>(capacity = Channel.UNLIMITED)
    val events: Flow<ProfileAction> = eventChannel.receiveAsFlow()

    /**
     * A tap on an item of the actions sheet: the item's action is sent to the fragment through
     * the event channel. Point history and events have no action in this version.
     */
    fun onEvent(event: OnActionClicked) {
        // Each tap launches its own coroutine, so handlers tied to viewModelScope are cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            when (event.type) {
                ActionKind.Rewards -> OnRewardsTappedCoroutine(this@ProfileActionsViewModel)()
                ActionKind.LoyaltyOverview -> OnLoyaltyOverviewTappedCoroutine(this@ProfileActionsViewModel)()
                ActionKind.Settings -> OnSettingsTappedCoroutine(this@ProfileActionsViewModel)()
                ActionKind.Support -> OnSupportTappedCoroutine(this@ProfileActionsViewModel)()
                ActionKind.Labs -> OnGartedorLabsTappedCoroutine(this@ProfileActionsViewModel)()
                ActionKind.Logout -> OnLogoutTappedCoroutine(this@ProfileActionsViewModel)()
                // The when must cover every ActionKind, so these two kinds are listed explicitly
                // and do nothing.
                ActionKind.PointHistory, ActionKind.Events -> Unit
            }
        }
    }

    /**
     * Sends the CTA label as the element value of a "cta" element on the "profile" screen; every
     * other trailing argument is passed as null.
     */
    fun trackCtaClick(cta: String) {
        analyticsProvider.trackOrder(
            screenName = "profile", modalName = null,
            elementName = "cta",
            elementValue = cta, null, null, null, null, null, null, null,
        )
    }
}
