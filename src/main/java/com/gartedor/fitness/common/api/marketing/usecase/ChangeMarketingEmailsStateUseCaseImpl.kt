/*
 * Turns the caller's enabled flag and attribution location into one email consent request and
 * hands it to the consent repository. The store code, consent channel, user email and analytics id
 * are not passed in. They are pulled from injected providers on every call, so each request
 * carries their values at that moment. The call suspends until setConsentStatus returns, and
 * anything it throws reaches the caller uncaught.
 */
package com.gartedor.fitness.common.api.marketing.usecase

import com.gartedor.fitness.common.api.marketing.repo.TrainConsentRepository
import app.consent3.AttributionLocation
import app.consent3.ConsentCategory
import app.consent3.ConsentStatusRequest
import loyalty.onboarding.usecase.ConsentChannelProvider
import loyalty.onboarding.usecase.StoreCodeProvider
import loyalty.onboarding.usecase.UserEmailProvider
import app.provider.StringProvider

class ChangeMarketingEmailsStateUseCaseImpl(
    private val loyaltyConsentRepository: TrainConsentRepository,
    private val getStoreCode: StoreCodeProvider,
    private val getConsentChannel: ConsentChannelProvider,
    private val getUserEmail: UserEmailProvider,
    private val getRequiredAnalyticsId: StringProvider
) : ChangeMarketingEmailsStateUseCase {
    override suspend fun invoke(
        enabled: Boolean,
        location: AttributionLocation
    ) {
        // The store code is fetched first; the other providers then run in argument order, each
        // once per call.
        val store = getStoreCode()
        // Every request is an email-category consent under the provider's channel. Only the enabled flag
        // and the location change between calls.
        loyaltyConsentRepository.setConsentStatus(
            ConsentStatusRequest(
                category = ConsentCategory.EMAIL,
                enabled = enabled,
                attributionLocation = location,
                storeCode = store,
                platformType = getConsentChannel(),
                userEmail = getUserEmail(),
                analyticsId = getRequiredAnalyticsId()
            )
        )
    }
}
