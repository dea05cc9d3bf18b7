/*
 * Loads the loyalty onboarding content on suspend, returned as a Result whose second type argument
 * is Unit.
 */
package loyalty.onboarding.usecase

import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent
import app.result.Result

interface GetLoyaltyOnboardingContentUseCase {
    suspend operator fun invoke(): Result<LoyaltyOnboardingContent, Unit>
}
