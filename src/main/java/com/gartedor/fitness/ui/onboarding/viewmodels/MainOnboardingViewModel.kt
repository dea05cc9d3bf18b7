package com.gartedor.fitness.ui.onboarding.viewmodels

import analytics.EventTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events3.ViewEventsLiveData
import app.injection.ExplanationView
import app.onboarding2.MainOnboardingState
import com.gartedor.fitness.common.api.marketing.MarketingRepository
import user.UserDataRepository

class MainOnboardingViewModel(
    private val analyticsProvider: EventTracker,
    internal val userDataRepository: UserDataRepository,
    marketingRepository: MarketingRepository,
) : ViewModel() {

    internal val mutableState = MutableLiveData<MainOnboardingState>()
    val state: MutableLiveData<MainOnboardingState> = mutableState

    /**
     * This is the repository's own error stream, not a copy, so marketing network errors reach
     * observers of this view model directly.
     */
    val networkTaskError: ViewEventsLiveData<String> =
        marketingRepository.networkTaskError

    /**
     * Reports the answered page to analytics; a page left with the next button counts as skipped.
     */
    fun enablePreference(screen: ExplanationView.Screen, userChoice: Boolean) {
        val skipped = !userChoice
        when (screen) {
            ExplanationView.Screen.DATE_OF_BIRTH -> analyticsProvider.setAnalyticsEnabled(skipped)
            ExplanationView.Screen.GENDER -> analyticsProvider.setCookieConsent(skipped)
            ExplanationView.Screen.MARKETING -> analyticsProvider.setLocationSharing(skipped)
            ExplanationView.Screen.NOTIFICATIONS -> analyticsProvider.setAdTracking(skipped)
            ExplanationView.Screen.SUCCESS -> Unit
        }
    }
}
