/*
 * Fetches onboarding content for a country code and maps it. Any failure becomes Error(Unit), and
 * its cause is dropped. Coroutine cancellation still propagates.
 */
package loyaltyonboarding

import app.loyalty.onboarding.LoyaltyOnboardingDataSource
import app.result.Result
import kotlin.coroutines.cancellation.CancellationException
import com.gartedor.loyalty.onboarding.data.api.LoyaltyOnboardingApiService
import com.gartedor.loyalty.onboarding.domain.model.LoyaltyOnboardingContent
import loyalty.mapper.LoyaltyOnboardingMapper

internal class DefaultLoyaltyOnboardingRepository(
    private val loyaltyOnboardingApiService: LoyaltyOnboardingApiService,
    private val loyaltyOnboardingContentMapper: LoyaltyOnboardingMapper
) : LoyaltyOnboardingDataSource {

    override suspend fun getLoyaltyOnboardingContent(countryCode: String): Result<LoyaltyOnboardingContent, Unit> {
        // Mapping runs inside the try, so mapper failures are caught as well as request failures.
        return try {
            val response = loyaltyOnboardingApiService.getLoyaltyOnboardingContent(countryCode)
            Result.Success(loyaltyOnboardingContentMapper.map(response))
        } catch (exception: CancellationException) {
            // Rethrown so that cancelling the caller cancels this call instead of turning into
            // Error. This catch must stay before the Throwable catch, which would otherwise take
            // it.
            throw exception
        } catch (@Suppress("TooGenericExceptionCaught", "SwallowedException") exception: Throwable) {
            Result.Error(Unit)
        }
    }
}
