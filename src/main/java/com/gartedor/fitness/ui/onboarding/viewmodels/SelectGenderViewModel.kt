package com.gartedor.fitness.ui.onboarding.viewmodels

import analytics.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.goal.Gender
import app.goal.Gender2
import ui.helpers.setValueFromState
import user.UserDataRepository
import repository.UserSettingRepository

class SelectGenderViewModel(
    internal val userDataRepository: UserDataRepository,
    private val analyticsProvider: EventTracker,
    internal val userSettingRepository: UserSettingRepository,
) : ViewModel() {
    private val mutableState = MutableLiveData<GenderEvent>()
    val state: MutableLiveData<GenderEvent> = mutableState

    fun selectGender(selectedGender: Gender2) {
        // PreferNotToSay is stored as Female. The original Gender2 choice is still used for the
        // height unit, tracking and the emitted event.
        val userGender = when (selectedGender) {
            Gender2.Male -> Gender.Male
            Gender2.Female,
            Gender2.PreferNotToSay,
            Gender2.Other,
            -> Gender.Female
        }

        // Height unit comes from the Gender2 choice, not the mapped Gender.
        userDataRepository.setHeightUnit(selectedGender)
        userDataRepository.setGender(userGender)
        analyticsProvider.trackProductDetail(userGender, true)
        analyticsProvider.trackPurchase(selectedGender, true)

        // Next is enabled as soon as any gender is chosen.
        mutableState.setValueFromState {
            GenderEvent.SetGender(selectedGender, true)
        }
    }
}
