package loyalty.function

import loyalty.LoyaltyTier

/**
 * Suspending supplier of the content (colours, benefits) of the user's current loyalty tier.
 */
fun interface TierContentSource {
    suspend operator fun invoke(): LoyaltyTier
}
