/*
 * Implements AnalyticsEventSink by forwarding each call to the injected EventTracker, keeping no
 * state apart from that tracker. Each override maps its arguments onto one tracker call and fills
 * any fields it does not receive with fixed literals or null. Four of the eight overrides go to
 * the eleven-parameter trackOrder and differ only in which fields they supply. trackEvent alone
 * goes to trackFullOrder.
 */
package app.train

import analytics.EventTracker
import android.content.Context
import app.analytics.AnalyticsEventSink
import tracking.UiInteractionBaseTrackingProperties

class WorkoutAnalyticsTracker(private val analyticsProvider: EventTracker, applicationContext: Context) : AnalyticsEventSink {

    /**
     * Sends the string unchanged to trackRecommendation.
     */
    override fun logScreen(habits: String) {
        analyticsProvider.trackRecommendation(habits)
    }

    /**
     * Sends goalNames unchanged to trackLinkOpen.
     */
    override fun setUserId(goalNames: String) {
        analyticsProvider.trackLinkOpen(goalNames)
    }

    /**
     * Sends both strings to trackSocialLogin in the same order.
     */
    override fun setUserProperty(habits: String, day: String) {
        analyticsProvider.trackSocialLogin(habits, day)
    }

    /**
     * Arguments land in trackFullOrder by position, not by name. equipmentCount becomes
     * completionRate, repeatCount becomes workoutDuration, and level and trackingType become the
     * start and end tracking types. isBeta is always true and videoOrientation always null.
     */
    override fun trackEvent(workoutId: String, workoutName: String, creator: String?, creatorName: String?, workoutType: String, equipmentCount: Int, repeatCount: Int, category: String?, level: String?, trackingType: String?, contributionMargin: Int, purchases: Int) {
        analyticsProvider.trackFullOrder(
            workoutId = workoutId,
            workoutName = workoutName,
            creatorName = creator,
            planName = creatorName,
            workoutType = workoutType,
            completionRate = equipmentCount,
            workoutDuration = repeatCount,
            completeMethod = category,
            isBeta = true,
            workoutSetsRepsTrackingTypeStart = level,
            workoutSetsRepsTrackingTypeEnd = trackingType,
            workoutExerciseCount = contributionMargin,
            workoutExerciseComplete = purchases,
            videoOrientation = null
        )
    }

    /**
     * All eight arguments pass through by name. screenCategory is fixed to "workout" and
     * contentInteractionType to "tap", and isBeta stays null.
     */
    override fun trackPurchase(screenName: String, modalName: String, elementName: String, elementValue: String, workoutType: String, workoutId: String, creatorName: String, workoutName: String) {
        analyticsProvider.trackOrder(
            screenName = screenName,
            modalName = modalName,
            elementName = elementName,
            elementValue = elementValue,
            workoutType = workoutType,
            workoutId = workoutId,
            creatorName = creatorName,
            workoutName = workoutName,
            screenCategory = "workout",
            contentInteractionType = "tap",
            isBeta = null
        )
    }

    /**
     * Takes no input and sends one fixed trackOrder event by position: screen "progress", element
     * "active-challenge", a literal elementValue, interaction "tap" and isBeta true. All other
     * fields are null.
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
     * contributionMargin is sent as elementValue and action as contentInteractionType. The modal
     * and every workout field are null.
     */
    override fun trackAction(screenName: String, elementName: String, contributionMargin: String?, action: String?) {
        analyticsProvider.trackOrder(
            screenName = screenName,
            modalName = null,
            elementName = elementName,
            elementValue = contributionMargin,
            workoutType = null,
            workoutId = null,
            creatorName = null,
            workoutName = null,
            screenCategory = null,
            contentInteractionType = action,
            isBeta = null
        )
    }

    /**
     * Screen and workout fields come from the properties object, while action fills modalName and
     * workoutType fills elementValue. Category, interaction type and isBeta stay null.
     */
    override fun trackFailure(action: String?, elementName: String, workoutType: String?, uiInteractionBaseTrackingProperties: UiInteractionBaseTrackingProperties) {
        analyticsProvider.trackOrder(
            screenName = uiInteractionBaseTrackingProperties.screenName,
            modalName = action,
            elementName = elementName,
            elementValue = workoutType,
            workoutType = uiInteractionBaseTrackingProperties.workoutType,
            workoutId = uiInteractionBaseTrackingProperties.workoutID,
            creatorName = uiInteractionBaseTrackingProperties.creatorName,
            workoutName = uiInteractionBaseTrackingProperties.workoutName,
            screenCategory = null,
            contentInteractionType = null,
            isBeta = null
        )
    }
}
