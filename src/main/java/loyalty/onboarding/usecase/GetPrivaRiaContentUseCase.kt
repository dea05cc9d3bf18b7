package loyalty.onboarding.usecase

import com.gartedor.loyalty.onboarding.domain.model.PrivaRiaContent
import app.result.Result

/**
 * Loads onboarding content as Success, or Error with no detail.
 */
interface GetPrivaRiaContentUseCase {
    suspend operator fun invoke(): Result<PrivaRiaContent, Unit>
}
