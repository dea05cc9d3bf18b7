/*
 * Implements MarketingPreferenceRepo over HTTP. A single service instance is built when the repo
 * is constructed, against a base URL picked by environment. Each call reads the access token,
 * prefixes it with "Bearer ", and passes the request and a mapper into
 * UserCommunicationPreferences to safeApiCall.
 */
package com.gartedor.fitness.common.api.marketing

import config.AppEnvironment
import network.ApiResult
import network.ApiServiceFactory
import network.safeApiCall
import user.UserDataRepository

class MarketingPreferencesApiRepo(
    private val userDataRepository: UserDataRepository
) : MarketingPreferenceRepo {
    // Environment ordinal 0 selects staging, 1 selects production
    internal val garteDorApiServices = when (AppEnvironment.current.ordinal) {
        1 -> ApiServiceFactory.build("https://api.gartedor.com/")
        // Any other ordinal throws here, at construction time, because this property initializer
        // runs in the constructor.
        0 -> ApiServiceFactory.build("https://api.staging.gartedor.com/")
        else -> throw NoWhenBranchMatchedException()
    }.b(MarketingPreferencesApiService::class.java)

    override suspend fun customerPreferences(): ApiResult<UserCommunicationPreferences> {
        // The token is read on every call rather than stored, so a changed token takes effect on
        // the next request.
        val token = "Bearer ${userDataRepository.accessToken()}"
        return safeApiCall({ garteDorApiServices.customerPreferences(token) }, { data ->
            UserCommunicationPreferences(data)
        })
    }

    override suspend fun updateCustomerPreferences(
        preferences: List<UserCommunicationPreference>
    ): ApiResult<UserCommunicationPreferences> {
        val token = "Bearer ${userDataRepository.accessToken()}"
        return safeApiCall({
                // The response is mapped the same way as the GET.
                garteDorApiServices.postCustomerPreferences(
                    token, preferences
                )
            }, { data -> UserCommunicationPreferences(data) })
    }

}
