/*
 * Declares a suspending fetch of loyalty onboarding content for a locale code. The Result's error
 * side carries only Unit.
 */
package app.loyalty.onboarding

import app.result.Result
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent

interface LoyaltyOnboardingDataSource {
    suspend fun getLoyaltyOnboardingContent(localeCode: String): Result<LoyaltyOnboardingContent, Unit>
}
