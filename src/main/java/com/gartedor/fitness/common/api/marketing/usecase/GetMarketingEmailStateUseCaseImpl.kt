/*
 * Looks up email consent for the current analytics id and reduces the repository result to a plain
 * Boolean.
 */
package com.gartedor.fitness.common.api.marketing.usecase

import com.gartedor.fitness.common.api.marketing.repo.TrainConsentRepository
import app.provider.StringProvider
import app.result.Result

class GetMarketingEmailStateUseCaseImpl(
    private val consentRepository: TrainConsentRepository,
    private val getRequiredAnalyticsId: StringProvider
) : GetMarketingEmailStateUseCase {
    override suspend fun invoke(): Boolean {
        val result = consentRepository
            .getEmailConsentState(getRequiredAnalyticsId())
        // Anything other than an explicit true reads as false, whether it is a success with a null
        // enabled value or any non-success result.
        return when (result) {
            is Result.Success -> result.data.enabled ?: false
            else -> false
        }
    }
}
