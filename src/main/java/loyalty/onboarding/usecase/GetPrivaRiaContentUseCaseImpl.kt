package loyalty.onboarding.usecase

import com.gartedor.loyalty.onboarding.domain.model.PrivaRiaContent
import app.loyalty.onboarding.PrivaRiaDataSource
import app.result.Result

/**
 * Passes the data source result straight through, so its Success and Error values reach callers
 * without mapping.
 */
class GetPrivaRiaContentUseCaseImpl(
    private val privaRiaRepository: PrivaRiaDataSource,
    private val getContentfulLocaleCode: ContentfulLocaleCodeProvider,
) : GetPrivaRiaContentUseCase {

    // The content is requested with the locale code from the injected provider.
    override suspend fun invoke(): Result<PrivaRiaContent, Unit> =
        privaRiaRepository.getPrivaRiaContent(
            localeCode = getContentfulLocaleCode(),
        )
}
