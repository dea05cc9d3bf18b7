/*
 * Contract for turning a loyalty onboarding data object into its domain content model.
 */
package loyalty.mapper

import com.gartedor.loyalty.onboarding.data.model.LoyaltyOnboardingDto
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent

interface LoyaltyOnboardingMapper {
    fun map(dto: LoyaltyOnboardingDto): LoyaltyOnboardingContent
}
