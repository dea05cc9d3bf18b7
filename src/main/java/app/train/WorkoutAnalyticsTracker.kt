package app.train

import analytics.EventTracker
import android.content.Context
import app.analytics.AnalyticsEventSink
import tracking.UiInteractionBaseTrackingProperties

/**
 * Forwards each AnalyticsEventSink call to a single EventTracker call.
 */
class WorkoutAnalyticsTracker(private val analyticsProvider: EventTracker, applicationContext: Context) : AnalyticsEventSink {

    override fun logScreen(habits: String) {
        analyticsProvider.trackRecommendation(habits)
    }

    override fun setUserId(goalNames: String) {
        analyticsProvider.trackLinkOpen(goalNames)
    }

    override fun setUserProperty(habits: String, day: String) {
        analyticsProvider.trackSocialLogin(habits, day)
    }

    /**
     * Always reports checkout = true and action = null, and sends trackingType to the tracker as
     * source.
     */
    override fun trackEvent(workoutId: String, workoutName: String, creator: String?, creatorName: String?, workoutType: String, equipmentCount: Int, repeatCount: Int, category: String?, level: String?, trackingType: String?, contributionMargin: Int, purchases: Int) {
        analyticsProvider.trackFullOrder(
            id = workoutId,
            name = workoutName,
            creator = creator,
            creatorName = creatorName,
            workoutType = workoutType,
            equipmentCount = equipmentCount,
            repeatCount = repeatCount,
            category = category,
            checkout = true,
            level = level,
            source = trackingType,
            contributionMargin = contributionMargin,
            purchases = purchases,
            action = null
        )
    }

    override fun trackPurchase(screenName: String, modalName: String, elementName: String, elementValue: String, workoutType: String, workoutId: String, creatorName: String, workoutName: String) {
        analyticsProvider.trackWorkout(
            screenName = screenName,
            workoutType = modalName,
            category = elementName,
            workoutId = elementValue,
            creatorName = workoutType,
            workoutName = workoutId,
            repeatCount = creatorName,
            equipmentCount = workoutName,
            trackingType = "workout",
            contributionMargin = "tap"
        )
    }

    /**
     * Takes no input, so every call sends the same event, built only from constants and nulls.
     */
    override fun flush() {
        analyticsProvider.trackOrder(
            "progress",
            null,
            "active-challenge",
            "gs66",
            null,
            null,
            null,
            null,
            null,
            "tap",
            true
        )
    }

    /**
     * Nullable contributionMargin and action are passed on unchanged, and the fields this call has
     * no value for are sent as null.
     */
    override fun trackAction(screenName: String, elementName: String, contributionMargin: String?, action: String?) {
        analyticsProvider.trackWorkout(
            screenName = screenName,
            workoutType = null,
            category = elementName,
            workoutId = contributionMargin,
            creatorName = null,
            workoutName = null,
            repeatCount = null,
            equipmentCount = null,
            trackingType = null,
            contributionMargin = action
        )
    }

    /**
     * Screen and workout fields come from uiInteractionBaseTrackingProperties. trackingType and
     * contributionMargin are left out, so the tracker's defaults for them apply.
     */
    override fun trackFailure(action: String?, elementName: String, workoutType: String?, uiInteractionBaseTrackingProperties: UiInteractionBaseTrackingProperties) {
        analyticsProvider.trackWorkout(
            screenName = uiInteractionBaseTrackingProperties.screenName,
            workoutType = action,
            category = elementName,
            workoutId = workoutType,
            creatorName = uiInteractionBaseTrackingProperties.workoutType,
            workoutName = uiInteractionBaseTrackingProperties.workoutID,
            repeatCount = uiInteractionBaseTrackingProperties.creatorName,
            equipmentCount = uiInteractionBaseTrackingProperties.workoutName
        )
    }
}
