/*
 * Contract for turning an earning method DTO into its domain model, or null to reject it.
 */
package loyalty.mapper

import com.gartedor.loyalty.onboarding.data.model.EarningMethodDto
import com.gartedor.loyalty.onboarding.domain.model.EarningMethod

interface EarningMethodMapper {
    fun map(dto: EarningMethodDto): EarningMethod?
}
