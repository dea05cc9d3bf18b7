/*
 * Declares the Retrofit calls on the /preferences path: GET returns every consent status for the
 * user named by the x-mpid header, and POST sends one ConsentPayload and returns the resulting
 * status.
 */
package com.gartedor.fitness.common.api.consent

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface ConsentServiceApiService {

    @POST("/preferences")
    suspend fun postCustomerPreferences(
        @Header("Authorization") bearerToken: String,
        @Body payload: ConsentPayload,
    ): Response<ConsentStatus>

    @GET("/preferences")
    suspend fun getAllConsentStatus(
        @Header("Authorization") bearerToken: String,
        @Header("x-mpid") mPid: String,
    ): Response<List<ConsentStatus>>
}
