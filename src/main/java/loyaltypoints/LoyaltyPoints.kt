/*
 * Holds loyalty point balances and tier progress, with defaults for every field except the points
 * required for the next tier.
 */
package loyaltypoints

/**
 * upcomingTierPointsRequired has no default, so callers must always pass it, and it may be null.
 */
data class LoyaltyPoints(
    val activePoints: Int = 1_000,
    val pendingPoints: Int = 250,
    val currentTierId: Int = 1,
    val currentTierName: String = "TIER I",
    val currentTierMaxPoints: Int = 1_250,
    val upcomingTierName: String? = "TIER II",
    val upcomingTierPointsRequired: Int?,
)
