package loyalty2

import app.followalong.model.EmptyList
import com.gartedor.loyalty.theme.data.api.LoyaltyTiersApiService
import loyalty.LoyaltyColour
import loyalty.LoyaltyTier
import loyalty.LoyaltyTierColours
import loyalty.function.SuspendProvider
import loyalty.function.TierContentSource
import loyalty.onboarding.usecase.ContentfulLocaleCodeProvider

/**
 * The content of the user's current tier: the tier list of the locale is fetched and the entry
 * with the id of the user's tier is taken; with no such entry, the first tier.
 */
class LoyaltyPointsAdapter(
    private val loyaltyTiersApiService: LoyaltyTiersApiService,
    private val getLocaleCode: ContentfulLocaleCodeProvider,
    private val getUserTierData: SuspendProvider,
) : TierContentSource {

    override suspend fun invoke(): LoyaltyTier {
        val tiers = loyaltyTiersApiService.getLoyaltyTiers(getLocaleCode())
        val tierId = getUserTierData().currentTierId.toString()
        val tier = tiers.firstOrNull { it.id == tierId } ?: tiers.first()
        return LoyaltyTier(
            EmptyList(),
            LoyaltyTierColours(
                backgroundGradientTop = LoyaltyColour(tier.gradientTop),
                backgroundGradientBottom = LoyaltyColour(tier.gradientBottom),
                heroTextColour = LoyaltyColour(tier.heroTextColour),
                heroTextGradientColour = LoyaltyColour(tier.heroTextGradientColour),
                elementBackgroundColour = LoyaltyColour(tier.elementBackgroundColour),
                foregroundTextColour = LoyaltyColour(tier.foregroundTextColour),
            ),
        )
    }
}
