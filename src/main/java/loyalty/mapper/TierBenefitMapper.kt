/*
 * Contract for turning a tier benefit DTO into its domain model, or null to reject it.
 */
package loyalty.mapper

import com.gartedor.loyalty.onboarding.data.model.TierBenefitDto
import com.gartedor.loyalty.onboarding.domain.model.TierBenefit

interface TierBenefitMapper {
    fun map(dto: TierBenefitDto): TierBenefit?
}
