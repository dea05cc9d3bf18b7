package loyalty.mapper

import com.gartedor.loyalty.onboarding.data.model.PrivaRiaDto
import com.gartedor.loyalty.onboarding.domain.model.PrivaRiaContent
import content.ContentSyncer

internal class PrivaRiaMapperImpl(
    private val earningOptionMapper: XpEarningOptionMapper,
    private val tieredBenefitsMapper: TieredBenefitsMapper,
) : PrivaRiaMapper {

    override fun map(dto: PrivaRiaDto): PrivaRiaContent {
        return PrivaRiaContent(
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

    private fun String.resolveAsset() = ContentSyncer.resolveUrl(this)

    /**
     * Only descriptions use this; "a\nb" becomes "a<br>b".
     */
    private fun String.newlineToBreak() = replace("\n", "<br>")
}
