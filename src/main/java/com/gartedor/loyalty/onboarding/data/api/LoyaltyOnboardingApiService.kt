/*
 * Suspending Retrofit GET for one country's onboarding content; countryCode "de" requests
 * /membershipLoyalty/onboarding/de.json.
 */
package com.gartedor.loyalty.onboarding.data.api

import com.gartedor.loyalty.onboarding.data.model.LoyaltyOnboardingDto
import retrofit2.http.GET
import retrofit2.http.Path

internal interface LoyaltyOnboardingApiService {
    @GET("/membershipLoyalty/onboarding/{country_code}.json")
    suspend fun getLoyaltyOnboardingContent(@Path("country_code") countryCode: String): LoyaltyOnboardingDto
}
