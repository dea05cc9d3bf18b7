package com.gartedor.fitness.ui.onboarding.viewmodels

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.consent3.AttributionLocation
import com.gartedor.fitness.common.api.marketing.MarketingRepository

class SelectMarketingViewModel(
    private val analyticsProvider: EventTracker,
    private val marketingRepository: MarketingRepository,
) : ViewModel() {

    /**
     * Shares the repository's LiveData. The value may be null as well as true or false.
     */
    val marketingEmailPreference: LiveData<Boolean?> =
        marketingRepository.marketingEmailPreference

    /**
     * The repository the preference is loaded from; refresh reloads it.
     */
    internal val marketingPreferenceSource: MarketingRepository = marketingRepository

    fun onConsentSelected(checked: Boolean, location: AttributionLocation) {
        marketingRepository.updateUserMarketingPreference(checked, location)
    }
}
