package privaria

import app.loyalty.onboarding.PrivaRiaDataSource
import app.result.Result
import kotlin.coroutines.cancellation.CancellationException
import com.gartedor.loyalty.onboarding.data.api.PrivaRiaApiService
import com.gartedor.loyalty.onboarding.domain.model.PrivaRiaContent
import loyalty.mapper.PrivaRiaMapper

internal class DefaultPrivaRiaRepository(
    private val privaRiaApiService: PrivaRiaApiService,
    private val privaRiaContentMapper: PrivaRiaMapper
) : PrivaRiaDataSource {

    override suspend fun getPrivaRiaContent(countryCode: String): Result<PrivaRiaContent, Unit> {
        // Mapping runs inside the try, so mapper failures are caught as well as request failures.
        return try {
            val response = privaRiaApiService.getPrivaRiaContent(countryCode)
            Result.Success(privaRiaContentMapper.map(response))
        } catch (exception: CancellationException) {
            throw exception
        } catch (@Suppress("TooGenericExceptionCaught", "SwallowedException") exception: Throwable) {
            Result.Error(Unit)
        }
    }
}
