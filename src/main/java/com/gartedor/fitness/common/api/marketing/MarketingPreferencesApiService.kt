/*
 * Retrofit definitions of the GET and POST calls on the relative path customer/preferences. Both
 * take the full Authorization header value and return a Response.
 */
package com.gartedor.fitness.common.api.marketing

import retrofit2.Response as x_2
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2

interface MarketingPreferencesApiService {

    @f_2("customer/preferences")
    suspend fun customerPreferences(
        @i_2("Authorization") bearerToken: String
    ): x_2<List<UserCommunicationPreference>>

    /**
     * Sends the given list as the request body.
     */
    @o_2("customer/preferences")
    suspend fun postCustomerPreferences(
        @i_2("Authorization") bearerToken: String,
        @a_2 preferences: List<UserCommunicationPreference>
    ): x_2<List<UserCommunicationPreference>>
}
