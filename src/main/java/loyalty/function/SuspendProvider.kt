package loyalty.function

import loyaltypoints.LoyaltyPoints

// Suspending supplier of LoyaltyPoints.
fun interface SuspendProvider {
    /**
     * Call only from a coroutine; each call may suspend before returning points.
     */
    suspend operator fun invoke(): LoyaltyPoints
}
