package app.loyalty

import analytics.EventTracker
import overview.LoyaltyOverviewListener

class LoyaltyOverviewAnalytics(
    private val analytics: EventTracker
) : LoyaltyOverviewListener {

    override fun trackOptOutOfLoyalty() {
        analytics.trackLoyaltyEvent(
            componentName = "loyalty_overview",
            actionValue = "opt_out_of_loyalty",
            actionType = "select"
        )
    }

    override fun trackOptInToLoyalty() {
        analytics.trackLoyaltyEvent(
            componentName = "loyalty_overview",
            actionValue = "opt_in_of_loyalty",
            actionType = "select"
        )
    }
}
