package app.loyalty

import analytics.EventTracker
import app.callbacks4.WorkoutCallbacks

class PrivaRiaAnalytics(
    private val analytics: EventTracker
) : WorkoutCallbacks {

    override fun onShown() {
        analytics.trackLoyaltyEvent(
            componentName = "onboarding_loyalty",
            actionValue = "opt_in",
            actionType = "select"
        )
    }

    override fun onDismissed() {
        analytics.trackLoyaltyEvent(
            componentName = "onboarding_loyalty",
            actionValue = "opt_out",
            actionType = "select"
        )
    }
}
