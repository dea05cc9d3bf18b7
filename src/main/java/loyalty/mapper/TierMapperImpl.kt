/*
 * Maps a tier DTO to a Tier, filling absent fields with empty defaults and handing each benefit to
 * the injected TierBenefitMapper.
 */
package loyalty.mapper

import com.gartedor.loyalty.onboarding.data.model.TierDto
import com.gartedor.loyalty.onboarding.domain.model.Tier
import content.ContentSyncer

internal class TierMapperImpl(
    private val tierBenefitMapper: TierBenefitMapper,
) : TierMapper {
    override fun map(dto: TierDto): Tier = Tier(
        name = dto.name.orEmpty(),
        qualifyingPoints = dto.qualifyingPoints.orEmpty(),
        iconUrl = dto.iconUrl?.resolveAsset().orEmpty(),
        benefits = dto.benefits?.mapNotNull(tierBenefitMapper::map).orEmpty(),
    )

    private fun String.resolveAsset() = ContentSyncer.resolveUrl(this)
}
