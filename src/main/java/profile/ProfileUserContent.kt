/*
 * Bundles a user's name, loyalty tier colours and loyalty status.
 */
package profile

import loyalty.LoyaltyTierColours

data class ProfileUserContent(
    val userName: String,
    val loyaltyStatus: LoyaltyStatus,
    val loyaltyTierColours: LoyaltyTierColours,
) {
    /**
     * Either OptedIn, carrying points, current and upcoming tier names and tier detail, or
     * Unknown, which carries no data.
     */
    sealed interface LoyaltyStatus {
        data class OptedIn(
            val points: Int,
            val currentTierName: String,
            val upcomingTierName: String,
            val currentTierMaxPoints: Int,
            val tierDetail: UserLoyaltyTierDetail,
        ) : LoyaltyStatus

        data object Unknown : LoyaltyStatus
    }
}
