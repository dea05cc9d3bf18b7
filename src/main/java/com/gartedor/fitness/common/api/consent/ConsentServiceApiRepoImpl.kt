/*
 * Fetches and updates a user's consent flags through the consent HTTP service, reading credentials
 * and identifiers from UserDataRepository on every call. Both methods build the Authorization
 * value from the stored access token, pass the service call to makeApiRequest and give it a
 * transform that shapes the response body into the TaskResult payload.
 */
package com.gartedor.fitness.common.api.consent

import com.gartedor.fitness.common.api.GartedorApi
import com.gartedor.fitness.common.api.TaskResult
import com.gartedor.fitness.common.api.makeApiRequest
import userdata.UserDataRepository

class ConsentServiceApiRepoImpl(
    private val userDataRepository: UserDataRepository,
) : ConsentServiceApiRepo {

    private val garteDorApiServices = GartedorApi.consentApiService()

    override suspend fun getConsentState(
        consentType: ConsentType
    ): TaskResult<List<ConsentStatus>> {
        // The token is read here, before makeApiRequest runs the api lambda, while mPid is read
        // inside that lambda.
        val bearerToken = "Bearer ${userDataRepository.getAccessToken()}"
        // The transform keeps only entries whose type equals consentType, so the result may hold
        // several entries or be empty if the server returns none of that type.
        return makeApiRequest(
            api = {
                garteDorApiServices.getAllConsentStatus(
                    bearerToken = bearerToken,
                    mPid = userDataRepository.getMPid()
                )
            },
            transform = { consentList -> consentList.filter { it.type == consentType } }
        )
    }

    override suspend fun setConsentStatus(
        consentType: ConsentType,
        value: Boolean,
        location: ConsentAttributionLocation
    ): TaskResult<ConsentStatus> {
        val bearerToken = "Bearer ${userDataRepository.getAccessToken()}"
        val attributionSource = userDataRepository.getAttributionSource()
        val attribution = ConsentAttribution(
            storeCode = attributionSource,
            location = location
        )
        // For EMAIL, name.lowercase() gives "email", the same string ConsentType's @Json name
        // uses.
        val payload = ConsentPayload(
            consentType.name.lowercase(),
            userDataRepository.getCustomerId(),
            value,
            attribution
        )
        return makeApiRequest(
            api = {
                garteDorApiServices.postCustomerPreferences(
                    bearerToken = bearerToken,
                    payload = payload
                )
            },
            transform = { it }
        )
    }
}
