/*
 * Loads the loyalty onboarding content by passing the current locale code to the onboarding data
 * source and returning its result unchanged.
 */
package loyalty.onboarding.usecase

import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent
import app.loyalty.onboarding.LoyaltyOnboardingDataSource
import app.result.Result

/**
 * The locale code is read again on each call, so a changed locale reaches the next request.
 */
class GetLoyaltyOnboardingContentUseCaseImpl(
    private val loyaltyOnboardingRepository: LoyaltyOnboardingDataSource,
    private val getContentfulLocaleCode: ContentfulLocaleCodeProvider,
) : GetLoyaltyOnboardingContentUseCase {

    // The content is requested with the locale code from the injected provider.
    override suspend fun invoke(): Result<LoyaltyOnboardingContent, Unit> =
        loyaltyOnboardingRepository.getLoyaltyOnboardingContent(
            localeCode = getContentfulLocaleCode(),
        )
}
