package com.gartedor.fitness.common.api.marketing

import network.ApiResult

/**
 * Contract for reading and replacing a customer's communication preferences; both calls suspend
 * and return an ApiResult.
 */
interface MarketingPreferenceRepo {
    suspend fun customerPreferences(): ApiResult<UserCommunicationPreferences>
    suspend fun updateCustomerPreferences(
        preferences: List<UserCommunicationPreference>
    ): ApiResult<UserCommunicationPreferences>
}
