/*
 * Reads and writes marketing consent through ConsentProxyApi and keeps the last known value per
 * account and category in PreferenceAccessor. An email read uses the stored value while its fetch
 * time is under 20 seconds old, and otherwise calls the API and refreshes the store. A write
 * stores the state that the server returns, so a read soon after the write needs no network call.
 * Every failure becomes Result.Error(Unit).
 */
package com.gartedor.fitness.common.api.marketing.repo

import callbacks2.SuspendingCallback
import com.gartedor.consent.data.ConsentProxyApi
import com.gartedor.consent.data.model.AttributionLocationDto
import com.gartedor.consent.data.model.ConsentAttributionDto
import com.gartedor.consent.data.model.ConsentPayloadDto
import com.gartedor.consent.data.model.ConsentStatusResponseDto
import com.gartedor.consent.data.model.ConsentTypeDto
import com.gartedor.consent.data.model.PlatformTypeDto
import com.gartedor.fitness.common.api.marketing.UserCommunicationPreferences
import app.consent3.AttributionLocation
import app.consent3.ConsentCategory
import app.consent3.ConsentChannel
import app.consent3.ConsentResult
import app.consent3.ConsentStatusRequest
import app.secureprefs.PreferenceAccessor
import app.result.Result
import user.UserDataRepository
import util.function.UserDataObserver
import util.StringHelper
import java.util.concurrent.TimeUnit

class TrainConsentRepositoryImpl(
    private val consentProxyApi: ConsentProxyApi,
    private val getUserAgent: UserDataObserver,
    private val getAuthorisationToken: SuspendingCallback,
    private val keyValueStore: PreferenceAccessor,
    private val userDataRepository: UserDataRepository,
) : TrainConsentRepository {

    /**
     * Freshness window of 20 seconds, held as 20000 milliseconds so it can be compared with
     * differences of getCurrentTime values.
     */
    private val responseDelay = TimeUnit.SECONDS.toMillis(20)

    override suspend fun getEmailConsentState(mParticleId: String): Result<ConsentResult, Unit> {
        val consentCategory = ConsentCategory.EMAIL
        // If T is stored and now is T+5000, the difference is 5000, which is under 20000, so the
        // cache is used; at T+20000 or later the network is called.
        val timeSinceLastFetch = getCurrentTime() - keyValueStore.getInt(getFetchTimeKey(consentCategory))

        // Serve the cached value while the last fetch is recent; a negative difference is not recent.
        return if (timeSinceLastFetch >= 0 && timeSinceLastFetch < responseDelay) {
            // Falls back to false when nothing is stored for this account and category.
            val cachedValue = keyValueStore.getBoolean(getCacheKey(consentCategory), false)
            Result.Success(
                ConsentResult(
                    type = consentCategory,
                    enabled = cachedValue
                )
            )
        } else {
            try {
                val headers = getHeaders(mParticleId)
                // Fetches every consent status, maps each one to ConsentResult, and asks
                // UserCommunicationPreferences whether email is subscribed, with false as the
                // fallback.
                val response = consentProxyApi.getAllConsentStatuses(headers)
                    .map { mapConsentStatusResponseToDomain(it) }
                    .let { UserCommunicationPreferences(it) }
                    .isSubscribed(
                        type = consentCategory,
                        default = false
                    )

                // Refreshes both the fetch time and the value, which restarts the 20-second
                // window.
                saveLocally(consentCategory, response)
                return Result.Success(
                    ConsentResult(
                        type = consentCategory,
                        enabled = response,
                    )
                )
            } catch (e: Throwable) {
                // Failures before saveLocally leave the stored values unchanged, and every
                // throwable gives an error with no detail.
                Result.Error(Unit)
            }

        }
    }

    /**
     * Caches the server's answer rather than the requested value under request.category, and
     * stores a null consented value as false.
     */
    override suspend fun setConsentStatus(request: ConsentStatusRequest): Result<ConsentResult, Unit> {
        try {
            val payload = mapConsentStatusRequestToDto(request)
            val headers = getHeaders(request.analyticsId)
            val response = consentProxyApi.setConsentStatus(payload, headers)
            val consentResult = mapConsentStatusResponseToDomain(response)

            saveLocally(request.category, consentResult.enabled ?: false)

            // The returned result keeps the server's enabled value even when it is null.
            return Result.Success(consentResult)
        } catch (e: Throwable) {
            return Result.Error(Unit)
        }
    }

    /**
     * Milliseconds are narrowed to Int so they match the Int stored under the fetch-time key.
     */
    private fun getCurrentTime() = System.currentTimeMillis().toInt()

    private fun getCacheKey(type: ConsentCategory): String {
        // Keys start with userDataRepository.getEmail(), so each account has its own cache entries.
        return StringHelper.join(userDataRepository.getEmail(), "_", type.name, "_MarketingConsent")
    }

    /**
     * Uses the same account prefix as getCacheKey with a different suffix, so each category has
     * its own time entry and value entry.
     */
    private fun getFetchTimeKey(type: ConsentCategory): String {
        return StringHelper.join(userDataRepository.getEmail(), "_", type.name, "_MarketingConsentFetchedAt")
    }

    /**
     * Writes the time and then the value, and calls apply once after both writes.
     */
    private fun saveLocally(type: ConsentCategory, isEnabled: Boolean) {
        keyValueStore.putInt(getCurrentTime(), getFetchTimeKey(type))
        keyValueStore.putBoolean(getCacheKey(type), isEnabled)
        keyValueStore.apply()
    }

    /**
     * Builds the headers fresh on every call, using a user agent from getUserAgent, the given id
     * as x-mpid, and a token fetched again through the suspending callback.
     */
    private suspend fun getHeaders(mParticleId: String): Map<String, String> {
        return getUserAgent().let { userAgent ->
            mapOf(
                "User-Agent" to userAgent,
                "x-mpid" to mParticleId,
                "Authorization" to getAuthorisationToken()
            )
        }
    }

    /**
     * This `when` is an expression over an enum with no else branch, so any new ConsentTypeDto
     * constant must be handled here before the code compiles.
     */
    private fun mapConsentTypeDtoToDomain(type: ConsentTypeDto): ConsentCategory {
        return when (type) {
            ConsentTypeDto.EMAIL -> ConsentCategory.EMAIL
            ConsentTypeDto.LOYALTY -> ConsentCategory.LOYALTY
        }
    }

    private fun mapConsentStatusResponseToDomain(response: ConsentStatusResponseDto): ConsentResult {
        return ConsentResult(
            type = mapConsentTypeDtoToDomain(response.type),
            enabled = response.consented,
        )
    }

    private fun mapConsentPlatformTypeToDto(type: ConsentChannel): PlatformTypeDto {
        return when (type) {
            ConsentChannel.TRAIN -> PlatformTypeDto.TRAIN
            ConsentChannel.SHOP -> PlatformTypeDto.SHOP
        }
    }

    private fun mapConsentAttributionLocationToDto(location: AttributionLocation): AttributionLocationDto {
        return when (location) {
            AttributionLocation.ONBOARDING -> AttributionLocationDto.ONBOARDING
            // The domain value ACCOUNT_SETTINGS maps to the singular DTO name ACCOUNT_SETTING.
            AttributionLocation.ACCOUNT_SETTINGS -> AttributionLocationDto.ACCOUNT_SETTING
        }
    }

    /**
     * The category is sent as its lowercased enum name, for example EMAIL becomes "email";
     * platform and location go through the mappers above.
     */
    private fun mapConsentStatusRequestToDto(request: ConsentStatusRequest): ConsentPayloadDto {
        return ConsentPayloadDto(
            type = request.category.name.lowercase(),
            email = request.userEmail,
            consented = request.enabled,
            attribution = ConsentAttributionDto(
                storeCode = request.storeCode,
                platform = mapConsentPlatformTypeToDto(request.platformType),
                location = mapConsentAttributionLocationToDto(request.attributionLocation)
            )
        )
    }
}
