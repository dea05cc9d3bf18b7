/*
 * Declares the Retrofit endpoints that write and read consent preferences as suspending calls,
 * with headers supplied per call. Bodies and responses use the Moshi models in the model package.
 * Because each path starts with a slash, Retrofit resolves it against the base URL's host root.
 */
package com.gartedor.consent.data

import com.gartedor.consent.data.model.ConsentPayloadDto
import com.gartedor.consent.data.model.ConsentStatusResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface ConsentProxyApi {
    @POST("/preferences")
    suspend fun setConsentStatus(
        @Body payload: ConsentPayloadDto,
        @HeaderMap headers: Map<String, String>
    ): ConsentStatusResponseDto

    @GET("/preferences")
    suspend fun getAllConsentStatuses(
        @HeaderMap headers: Map<String, String>
    ): List<ConsentStatusResponseDto>

    /**
     * The type is inserted into the path as a single segment, so any slash in it is
     * percent-encoded.
     */
    @GET("/preference/{type}")
    suspend fun getConsentStatusByType(
        @Path("type") type: String,
        @HeaderMap headers: Map<String, String>
    ): ConsentStatusResponseDto
}
