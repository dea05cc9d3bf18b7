/*
 * Builds a tier benefit from a DTO, requiring a non-blank description but allowing a missing icon.
 */
package loyalty.mapper

import com.gartedor.loyalty.onboarding.data.model.TierBenefitDto
import com.gartedor.loyalty.onboarding.domain.model.TierBenefit
import content.ContentSyncer

internal class TierBenefitMapperImpl : TierBenefitMapper {
    override fun map(dto: TierBenefitDto): TierBenefit? {
        // A null icon URL skips resolution and becomes empty through orEmpty; resolution runs
        // before the description check, so it still runs for entries that are then rejected.
        val iconUrl = dto.iconUrl?.resolveAsset().orEmpty()
        val description = dto.description?.takeIf { !it.isBlank() } ?: return null
        return TierBenefit(
            iconUrl = iconUrl,
            description = description,
        )
    }

    /**
     * Sends each icon URL through ContentSyncer.resolveUrl.
     */
    private fun String.resolveAsset() = ContentSyncer.resolveUrl(this)
}
