/*
 * Builds LoyaltyOnboardingContent from the fetched DTO. Each missing text becomes an empty string,
 * and descriptions turn newlines into HTML breaks after that fallback. Media paths are resolved
 * through ContentSyncer. Only the first entries of the earning-option and tiered-benefits lists go
 * to their own mappers; a missing or empty list leaves that field null.
 */
package loyalty.mapper

import com.gartedor.loyalty.onboarding.data.model.LoyaltyOnboardingDto
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent
import content.ContentSyncer

internal class LoyaltyOnboardingMapperImpl(
    private val earningOptionMapper: XpEarningOptionMapper,
    private val tieredBenefitsMapper: TieredBenefitsMapper,
) : LoyaltyOnboardingMapper {

    override fun map(dto: LoyaltyOnboardingDto): LoyaltyOnboardingContent {
        return LoyaltyOnboardingContent(
            overviewTitle = dto.overviewTitle.orEmpty(),
            overviewDescription = dto.overviewDescription.orEmpty().newlineToBreak(),
            clubWelcomeTitle = dto.clubWelcomeTitle.orEmpty(),
            clubWelcomeDescription = dto.clubWelcomeDescription.orEmpty().newlineToBreak(),
            clubMediaUrl = dto.clubMediaUrl?.resolveAsset().orEmpty(),
            clubMediaPoster = dto.clubMediaPosterUrl?.resolveAsset().orEmpty(),
            termsAndConditionsLink = dto.termsAndConditionsLink.orEmpty(),
            earningOption = dto.earningOption?.firstOrNull()?.let(earningOptionMapper::map),
            tieredBenefits = dto.tieredBenefits?.firstOrNull()?.let(tieredBenefitsMapper::map),
        )
    }

    /**
     * A null path never reaches resolveUrl: the safe call skips it and orEmpty then gives an empty
     * string.
     */
    private fun String.resolveAsset() = ContentSyncer.resolveUrl(this)

    /**
     * Only descriptions use this; "a\nb" becomes "a<br>b".
     */
    private fun String.newlineToBreak() = replace("\n", "<br>")
}
