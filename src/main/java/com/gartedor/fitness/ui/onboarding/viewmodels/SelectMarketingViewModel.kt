package com.gartedor.fitness.ui.onboarding.viewmodels

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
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
}
