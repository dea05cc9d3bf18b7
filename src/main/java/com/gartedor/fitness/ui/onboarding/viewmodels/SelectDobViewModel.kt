package com.gartedor.fitness.ui.onboarding.viewmodels

import analytics.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events3.ViewEventsLiveData
import app.onboarding2.SelectDobState
import user.UserDataRepository
import java.util.Date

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

    val dobEvent: ViewEventsLiveData<DobEvent> = mutableDobEvent

    fun saveDob(date: Date) {
        userDataRepository.setDateOfBirth(date)
    }

    fun trackDob(date: Date, onboarding: Boolean) {
        analyticsProvider.trackAgeUpdated(date, onboarding)
    }

    /**
     * Next is enabled once a date of birth is stored.
     */
    fun updateState() {
        val dateOfBirth = userDataRepository.getDateOfBirth()
        mutableState.value = SelectDobState(dateOfBirth != null, dateOfBirth)
    }
}
