/*
 * Declares a Retrofit endpoint that fetches the list of loyalty tiers as JSON for one locale code,
 * suspending until the response is parsed.
 */
package com.gartedor.loyalty.theme.data.api

import com.gartedor.loyalty.theme.data.model.LoyaltyTierResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface LoyaltyTiersApiService {
    @GET("/membershipLoyalty/profileTiers/{localeCode}.json")
    suspend fun getLoyaltyTiers(
        @Path("localeCode") localeCode: String,
    ): List<LoyaltyTierResponse>
}
