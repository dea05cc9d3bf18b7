package com.gartedor.fitness.common.api.marketing

import vx.x_2
import yx.a_2
import yx.f_2
import yx.i_2
import yx.o_2

/**
 * Callers pass the full header value, including the "Bearer " prefix.
 */
interface MarketingPreferencesApiService {

    @f_2("customer/preferences")
    suspend fun customerPreferences(
        @i_2("Authorization") bearerToken: String
    ): x_2<List<UserCommunicationPreference>>

    @o_2("customer/preferences")
    suspend fun postCustomerPreferences(
        @i_2("Authorization") bearerToken: String,
        @a_2 preferences: List<UserCommunicationPreference>
    ): x_2<List<UserCommunicationPreference>>
}
