/*
 * Exposes the marketing repository's email preference and network errors to the onboarding UI,
 * alongside settings and analytics.
 */
package com.gartedor.fitness.ui.onboarding

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import analytics.EventTracker
import app.events3.ViewEventsLiveData
import app.settings3.AppSettings
import app.settings3.AppSettingsStore
import com.gartedor.fitness.common.api.marketing.MarketingRepository

class CommunicationPreferencesViewModel(
    val marketingRepository: MarketingRepository,
    application: Application,
    settingsRepository: AppSettingsStore,
    val analyticsProvider: EventTracker

) : AndroidViewModel(application) {

    val settingsRepository: AppSettings = settingsRepository
    /**
     * Both null and false become false, so observers only ever see a non-null Boolean.
     */
    val marketingEmailPreference: LiveData<Boolean> = marketingRepository.marketingEmailPreference.map { it == true }
    val networkTaskError: ViewEventsLiveData<String> = marketingRepository.networkTaskError
}
