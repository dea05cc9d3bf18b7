/*
 * Fetches the user's LOYALTY consent, keyed by the analytics ID, and maps its nullable enabled
 * flag to a three-state status.
 */
package loyalty.onboarding.usecase

import com.gartedor.loyalty.onboarding.domain.model.LoyaltyConsentStatus
import app.consent3.ConsentCategory
import consent2.ConsentService
import app.provider.StringProvider
import app.result.Result

class GetLoyaltyConsentStatusUseCaseImpl(
    private val loyaltyConsentRepository: ConsentService,
    private val getRequiredAnalyticsId: StringProvider,
) : GetLoyaltyConsentStatusUseCase {

    override suspend fun invoke(): Result<LoyaltyConsentStatus, Unit> {
        // The ID passed as userID comes from the same provider that supplies analyticsId in the
        // enroll and opt-out requests.
        val result = loyaltyConsentRepository.fetchConsent(
            category = ConsentCategory.LOYALTY,
            userID = getRequiredAnalyticsId.invoke(),
        )

        // For example, enabled true gives OPTED_IN, false gives OPTED_OUT and null gives UNKNOWN,
        // while a failed fetch gives Error(Unit) with no detail.
        return if (result is Result.Success) {
            Result.Success(
                when (result.data.enabled) {
                    true -> LoyaltyConsentStatus.OPTED_IN
                    false -> LoyaltyConsentStatus.OPTED_OUT
                    null -> LoyaltyConsentStatus.UNKNOWN
                }
            )
        } else {
            Result.Error(Unit)
        }
    }
}
