/*
 * Two Retrofit suspend GET calls, each taking both header values from the caller and returning the
 * parsed body.
 */
package com.gartedor.loyalty.points.data.api

import com.gartedor.loyalty.points.data.model.LoyaltyPointsDto
import com.gartedor.loyalty.points.data.model.LoyaltyPointsHistoryDto
import retrofit2.http.GET
import retrofit2.http.Header

internal interface LoyaltyPointsApiService {

    /**
     * The leading slash resolves against the host root, ignoring any base URL path, and tier=true
     * is sent on every call.
     */
    @GET("/points?tier=true")
    suspend fun getLoyaltyPoints(
        @Header("Authorization") authHeader: String,
        @Header("x-gs-consumer") originHeader: String
    ): LoyaltyPointsDto

    @GET("/history")
    suspend fun getLoyaltyPointsHistory(
        @Header("Authorization") authHeader: String,
        @Header("x-gs-consumer") originHeader: String
    ): LoyaltyPointsHistoryDto
}
