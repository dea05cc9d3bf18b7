/*
 * Contract for turning a tier DTO into a domain tier; it never returns null.
 */
package loyalty.mapper

import com.gartedor.loyalty.onboarding.data.model.TierDto
import com.gartedor.loyalty.onboarding.domain.model.Tier

interface TierMapper {
    fun map(dto: TierDto): Tier
}
