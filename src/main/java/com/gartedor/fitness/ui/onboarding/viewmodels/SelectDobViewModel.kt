package com.gartedor.fitness.ui.onboarding.viewmodels

import analytics.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events3.ViewEventsLiveData
import app.onboarding2.SelectDobState
import user.UserDataRepository

class SelectDobViewModel(
    private val userDataRepository: UserDataRepository,
    private val analyticsProvider: EventTracker,
) : ViewModel() {

    private val mutableState = MutableLiveData<SelectDobState>()
    val state: MutableLiveData<SelectDobState> = mutableState

    val mutableDobEvent = ViewEventsLiveData<DobEvent>()

    fun showDobPicker() {
        // The stored date of birth may be null, and the event carries it unchanged, null included.
        mutableDobEvent.value = DobEvent.ShowDobPicker(userDataRepository.getDateOfBirth())
    }
}
