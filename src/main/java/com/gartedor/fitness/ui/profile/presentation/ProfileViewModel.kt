/*
 * Holds the profile screen's state as an MVI view model. The four constructor dependencies are
 * re-exposed as public properties under other interface types. The state starts from a default
 * ProfileState.
 */
package com.gartedor.fitness.ui.profile.presentation

import app.profile.ProfileState
import beta.BetaProgrammeUseCase
import app.settings3.OptInStore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import loyalty.function.TierContentSource
import loyalty.function.UserDetailHolder
import loyalty.function.SuspendProvider
import loyalty2.LoyaltyPointsAdapter
import loyalty2.LoyaltyPointsFunction
import mvi.MviViewModel
import mvi.initStateFlow
import profile.ui.startProfileState

class ProfileViewModel(
    betaProgrammeUseCase: OptInStore,
    getUserFullNameUseCase: UserDetailHolder,
    getUserTierData: LoyaltyPointsFunction,
    getTierContentById: LoyaltyPointsAdapter,
) : MviViewModel<ProfileState, Any, Any>() {

    val betaProgrammeUseCase: BetaProgrammeUseCase = betaProgrammeUseCase

    val getUserFullNameUseCase: UserDetailHolder = getUserFullNameUseCase

    val getUserTierData: SuspendProvider = getUserTierData

    val getTierContentById: TierContentSource = getTierContentById

    /**
     * This is the backing flow for state. It is internal, so only this module can write to it.
     */
    internal val mutableState = MutableStateFlow(ProfileState())

    /**
     * initStateFlow wraps mutableState with startProfileState as its initial block.
     */
    val state = initStateFlow(mutableState) { startProfileState() }

    init {
        Channel<Any>(Channel.UNLIMITED).receiveAsFlow()
    }
}
