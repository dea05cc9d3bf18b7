/*
 * Base view model that gives subclasses analytics and feature-toggle access and sends screen
 * interaction events to the legacy analytics sink. trackCtaTap fills in the fixed element and
 * action, then trackEvent lowercases CTA values before forwarding them.
 */
package com.gartedor.gartedor66.common.ui

import app.train.WorkoutAnalyticsTracker
import app.analytics.AnalyticsEventSink
import androidx.lifecycle.ViewModel
import com.gartedor.featuretoggle.FeatureToggleRepository
import com.gartedor.featuretoggle.FeatureToggleRepositoryImpl
import java.util.Calendar

open class Base66ViewModel(
    legacyAnalyticsHelper: WorkoutAnalyticsTracker,
    featureToggleRepository: FeatureToggleRepositoryImpl,
) : ViewModel() {
    val legacyAnalytics: AnalyticsEventSink = legacyAnalyticsHelper
    val featureToggleRepository: FeatureToggleRepository = featureToggleRepository
    /**
     * Evaluated once at construction, so for this instance it stays false if the toggle was off
     * then or the calendar year was below the threshold.
     */
    val gs6625Active: Boolean =
        featureToggleRepository.isGS6625Enabled() &&
            Calendar.getInstance().get(Calendar.YEAR) >= 2025

    fun trackCtaTap(
        screenName: String,
        ctaName: String,
    ) {
        trackEvent(screenName, "cta", ctaName, "tap")
    }

    fun trackEvent(
        screenName: String,
        elementName: String,
        value: String?,
        action: String?,
    ) {
        // CTA values are tracked in lowercase
        val trackingValue =
            if (elementName == "cta") {
                value?.lowercase()
            } else {
                value
            }

        legacyAnalytics.trackAction(
            screenName,
            elementName,
            trackingValue,
            action,
        )
    }
}
