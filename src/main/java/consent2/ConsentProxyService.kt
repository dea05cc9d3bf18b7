/*
 * Reads and writes consent status through ConsentProxyApi, and ConsentMapper converts between the
 * service's request and response types. Both calls build their headers with the same helper, and a
 * bearer token is read fresh for each request.
 */
package consent2

import app.consent.ConsentMapper
import app.consent3.ConsentCategory
import app.consent3.ConsentResult
import app.consent3.ConsentStatusRequest
import app.provider.StringProvider
import app.result.Result
import com.gartedor.consent.data.ConsentProxyApi

/**
 * The user's consents (loyalty, e-mail) through the consent proxy: each call is signed with the
 * signed-in user's access token and carries the analytics id; any failure is Error(Unit).
 */
class ConsentProxyService(
    private val consentProxyApi: ConsentProxyApi,
    private val consentMapper: ConsentMapper,
    private val getAccessToken: StringProvider,
) : ConsentService {

    override suspend fun fetchConsent(category: ConsentCategory, userID: String): Result<ConsentResult, Unit> =
        try {
            // The enum constant's name is lowercased for the API, so a constant named EMAIL is
            // sent as "email"; userID becomes the x-mpid header.
            val response = consentProxyApi.getConsentStatusByType(category.name.lowercase(), headers(userID))
            Result.Success(consentMapper.toConsentStatus(response))
        } catch (e: Throwable) {
            Result.Error(Unit)
        }

    override suspend fun setConsentStatus(consentRequest: ConsentStatusRequest): Result<ConsentResult, Unit> =
        try {
            // The request is mapped to its payload DTO, and the request's own analyticsId fills
            // the x-mpid header.
            val response = consentProxyApi.setConsentStatus(
                consentMapper.toPayloadDto(consentRequest),
                headers(consentRequest.analyticsId),
            )
            Result.Success(consentMapper.toConsentStatus(response))
        } catch (e: Throwable) {
            Result.Error(Unit)
        }

    /**
     * getAccessToken is invoked on every request, so a refreshed token is used on the next call.
     */
    private fun headers(analyticsId: String): Map<String, String> = mapOf(
        "Authorization" to "Bearer ${getAccessToken()}",
        "x-mpid" to analyticsId,
    )
}
