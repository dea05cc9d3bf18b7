/*
 * Assembles the tiered benefits section by mapping every tier through TierMapper and returning
 * null when there are no tiers.
 */
package loyalty.mapper

import com.gartedor.loyalty.onboarding.data.model.TieredBenefitsDto
import com.gartedor.loyalty.onboarding.domain.model.TieredBenefits

internal class TieredBenefitsMapperImpl(
    private val tierMapper: TierMapper,
) : TieredBenefitsMapper {
    override fun map(dto: TieredBenefitsDto): TieredBenefits? {
        // TierMapper never returns null, so the result holds exactly as many tiers as the DTO
        // does.
        val tiers = dto.tiers.map { tierMapper.map(it) }
        if (tiers.isEmpty()) return null
        return TieredBenefits(
            title = dto.title.orEmpty(),
            description = dto.description.orEmpty(),
            tiers = tiers,
        )
    }
}
