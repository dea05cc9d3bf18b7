/*
 * Contract for reading whether the current user opted into loyalty.
 */
package loyalty.onboarding.usecase

import com.gartedor.loyalty.onboarding.domain.model.LoyaltyConsentStatus
import app.result.Result

interface GetLoyaltyConsentStatusUseCase {
    suspend operator fun invoke(): Result<LoyaltyConsentStatus, Unit>
}
