/*
 * Opts the user out of loyalty by sending a LOYALTY consent request with enabled set to false.
 * Apart from that flag, it builds the same request as enrollment and reduces the result the same
 * way.
 */
package loyalty.onboarding.usecase

import app.consent3.AttributionLocation
import app.consent3.ConsentCategory
import app.consent3.ConsentStatusRequest
import consent2.ConsentService
import app.provider.StringProvider
import app.result.Result

class OptOutMembershipUseCaseImpl(
    private val loyaltyConsentRepository: ConsentService,
    private val getStoreCode: StoreCodeProvider,
    private val getConsentChannel: ConsentChannelProvider,
    private val getUserEmail: UserEmailProvider,
    private val getRequiredAnalyticsId: StringProvider,
) : OptOutMembershipUseCase {

    override suspend operator fun invoke(): Result<Unit, Unit> {
        // Attribution stays ACCOUNT_SETTINGS, and each of the four providers is invoked once per
        // call, in argument order.
        val result = loyaltyConsentRepository.setConsentStatus(
            ConsentStatusRequest(
                category = ConsentCategory.LOYALTY,
                enabled = false,
                attributionLocation = AttributionLocation.ACCOUNT_SETTINGS,
                storeCode = getStoreCode(),
                // The channel comes from the platform type provider.
                platformType = getConsentChannel(),
                userEmail = getUserEmail(),
                analyticsId = getRequiredAnalyticsId(),
            ),
        )

        // Any result that is not Success collapses to Error(Unit), dropping the service's error
        // detail.
        return if (result is Result.Success) {
            Result.Success(Unit)
        } else {
            Result.Error(Unit)
        }
    }
}
