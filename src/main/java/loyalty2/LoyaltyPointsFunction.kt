/*
 * Requests the user's points with a bearer token and the fixed consumer value, then copies the
 * response into a LoyaltyPoints model.
 */
package loyalty2

import com.gartedor.loyalty.points.data.api.LoyaltyPointsApiService
import loyalty.function.SuspendProvider
import loyaltypoints.LoyaltyPoints
import user.UserDataRepository

/**
 * The signed-in user's loyalty points and tier, fetched from the loyalty points service.
 */
class LoyaltyPointsFunction internal constructor(
    private val loyaltyPointsApiService: LoyaltyPointsApiService,
    private val userDataRepository: UserDataRepository,
) : SuspendProvider {

    override suspend fun invoke(): LoyaltyPoints {
        // The token is read again on each call, so a request carries whatever the repository holds
        // at that moment; the header is "Bearer " followed by the token.
        val response = loyaltyPointsApiService.getLoyaltyPoints(
            "Bearer ${userDataRepository.getAccessToken()}",
            CONSUMER,
        )
        // The current tier is read without null checks, while the upcoming tier is optional: when
        // it is absent, both its name and its required points are null.
        return LoyaltyPoints(
            activePoints = response.points.active,
            pendingPoints = response.points.pending,
            currentTierId = response.tier.current.id,
            currentTierName = response.tier.current.name,
            currentTierMaxPoints = response.tier.current.maxPoints,
            upcomingTierName = response.tier.upcoming?.name,
            upcomingTierPointsRequired = response.tier.upcoming?.pointsRequired,
        )
    }

    /**
     * Sent with every request as the second argument of getLoyaltyPoints.
     */
    companion object {
        /** The x-gs-consumer header: the calling app. */
        const val CONSUMER = "train"
    }
}
