package com.gartedor.fitness.ui.onboarding.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.onboarding2.OnboardingSuccessState
import user.UserDataRepository

class OnboardingSuccessViewModel(
    internal val userDataRepository: UserDataRepository,
) : ViewModel() {
    /**
     * Holds no value until first set, so observers receive nothing before then.
     */
    internal val mutableState = MutableLiveData<OnboardingSuccessState>()
    val state: MutableLiveData<OnboardingSuccessState> = mutableState

    /** The user data the success screen reads. */
    val repository: UserDataRepository get() = userDataRepository

}
