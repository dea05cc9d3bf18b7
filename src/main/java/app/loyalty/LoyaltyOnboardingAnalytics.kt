/*
 * Reports the loyalty onboarding outcome as a select event on the onboarding_loyalty screen. Being
 * shown records opt_in, and being dismissed records opt_out.
 */
package app.loyalty

import analytics.EventTracker
import app.callbacks4.WorkoutCallbacks

class LoyaltyOnboardingAnalytics(
    private val analytics: EventTracker
) : WorkoutCallbacks {

    override fun onShown() {
        // The seven trailing positional nulls fill trackOrder's remaining parameters.
        analytics.trackOrder(
            screenName = "onboarding_loyalty", modalName = null,
            elementName = "select", elementValue = "opt_in",
            null, null, null, null, null, null, null,
        )
    }

    override fun onDismissed() {
        analytics.trackOrder(
            screenName = "onboarding_loyalty", modalName = null,
            elementName = "select", elementValue = "opt_out",
            null, null, null, null, null, null, null,
        )
    }
}
