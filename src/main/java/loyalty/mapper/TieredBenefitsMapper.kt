/*
 * Contract for converting the tiered benefits DTO, or null when no tiers result.
 */
package loyalty.mapper

import com.gartedor.loyalty.onboarding.data.model.TieredBenefitsDto
import com.gartedor.loyalty.onboarding.domain.model.TieredBenefits

interface TieredBenefitsMapper {
    fun map(dto: TieredBenefitsDto): TieredBenefits?
}
