package com.gartedor.fitness.ui.profile.presentation

import app.profile.ProfileState
import beta.BetaProgrammeUseCase
import beta.data.BetaProgrammeUseCaseImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import loyalty.function.TierContentSource
import loyalty.function.UserDetailHolder
import loyalty.function.UserTierDataSource
import loyalty2.LoyaltyPointsAdapter
import loyalty2.LoyaltyPointsFunction
import mn.h_2
import mvi.MviViewModel
import mvi.initStateFlow
import profile.ui.ProfileStateCoroutine

class ProfileViewModel(
    betaProgrammeUseCase: BetaProgrammeUseCaseImpl,
    getUserFullNameUseCase: UserDetailHolder,
    getUserTierData: LoyaltyPointsFunction,
    getTierContentById: LoyaltyPointsAdapter,
) : MviViewModel<ProfileState, Any, Any>() {

    /**
     * The constructor takes concrete classes but stores them as their interface types.
     */
    val betaProgrammeUseCase: BetaProgrammeUseCase = betaProgrammeUseCase

    val getUserFullNameUseCase: UserDetailHolder = getUserFullNameUseCase

    val getUserTierData: UserTierDataSource = getUserTierData

    val getTierContentById: TierContentSource = getTierContentById

    /**
     * State starts from a default ProfileState and is exposed read-only through state.
     */
    private val mutableState = MutableStateFlow(ProfileState())

    val state = initStateFlow(mutableState, ProfileStateCoroutine(this))

    init {
        // An UNLIMITED channel never suspends a sender and keeps every item until it is read.
        h_2.r(Channel<Any>(Channel.UNLIMITED))
    }
}
