/*
 * Enrolls the user in loyalty by sending one LOYALTY consent request with enabled set to true. The
 * request is built from four injected providers, and the service's result is reduced to a bare
 * success or error.
 */
package loyalty.onboarding.usecase

import app.consent3.AttributionLocation
import app.consent3.ConsentCategory
import app.consent3.ConsentStatusRequest
import consent2.ConsentService
import app.provider.StringProvider
import app.result.Result

class EnrollMembershipUseCaseImpl(
    private val loyaltyConsentRepository: ConsentService,
    private val getStoreCode: StoreCodeProvider,
    private val getConsentChannel: ConsentChannelProvider,
    private val getUserEmail: UserEmailProvider,
    private val getRequiredAnalyticsId: StringProvider,
) : EnrollMembershipUseCase {

    override suspend fun invoke(): Result<Unit, Unit> {
        // Each provider is invoked once per call, in the order the arguments are written, so every
        // enrollment reads fresh values.
        val result = loyaltyConsentRepository.setConsentStatus(
            ConsentStatusRequest(
                category = ConsentCategory.LOYALTY,
                enabled = true,
                attributionLocation = AttributionLocation.ACCOUNT_SETTINGS,
                storeCode = getStoreCode(),
                // The channel comes from the platform type provider.
                platformType = getConsentChannel(),
                userEmail = getUserEmail(),
                analyticsId = getRequiredAnalyticsId(),
            ),
        )

        // Any result other than Success becomes Error(Unit), whatever it carried, so callers
        // cannot tell failure causes apart.
        return if (result is Result.Success) {
            Result.Success(Unit)
        } else {
            Result.Error(Unit)
        }
    }
}
