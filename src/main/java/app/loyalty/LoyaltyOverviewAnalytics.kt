/*
 * Reports loyalty opt-in and opt-out selections on the loyalty overview screen through the event
 * tracker's trackOrder call.
 */
package app.loyalty

import analytics.EventTracker
import tracking.UiTracker

class LoyaltyOverviewAnalytics(
    private val analytics: EventTracker
) : UiTracker {

    override fun trackOptOutOfLoyalty() {
        // The seven trailing positional nulls fill trackOrder's remaining parameters; only
        // elementValue differs between the two events.
        analytics.trackOrder(
            screenName = "loyalty_overview", modalName = null,
            elementName = "select", elementValue = "opt_out_of_loyalty",
            null, null, null, null, null, null, null,
        )
    }

    override fun trackOptInToLoyalty() {
        analytics.trackOrder(
            screenName = "loyalty_overview", modalName = null,
            elementName = "select", elementValue = "opt_in_of_loyalty",
            null, null, null, null, null, null, null,
        )
    }
}
