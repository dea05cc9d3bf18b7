package com.gartedor.loyalty.onboarding.data.api

import com.gartedor.loyalty.onboarding.data.model.PrivaRiaDto
import retrofit2.http.GET
import retrofit2.http.Path

internal interface PrivaRiaApiService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. countryCode fills the file name, e.g. "GB" gives
     * /membershipLoyalty/onboarding/GB.json.
     */
    @GET("/membershipLoyalty/onboarding/{country_code}.json")
    suspend fun getPrivaRiaContent(@Path("country_code") countryCode: String): PrivaRiaDto
}
