package com.gartedor.loyalty.onboarding.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Several wire names differ from the property names: clubMobileMedia maps to clubMediaUrl, and
 * termsAndConditionsLinks maps to termsAndConditionsLink. Renaming a property does not change its
 * JSON key.
 */
@JsonClass(generateAdapter = true)
data class LoyaltyOnboardingDto(
    @Json(name = "overviewTitle") val overviewTitle: String?,
    @Json(name = "overviewDescription") val overviewDescription: String?,
    @Json(name = "clubWelcomeTitle") val clubWelcomeTitle: String?,
    @Json(name = "clubWelcomeDescription") val clubWelcomeDescription: String?,
    @Json(name = "clubMobileMedia") val clubMediaUrl: String?,
    @Json(name = "clubMobilePoster") val clubMediaPosterUrl: String?,
    @Json(name = "earningOption") val earningOption: List<XpEarningOptionDto>?,
    @Json(name = "tieredBenefits") val tieredBenefits: List<TieredBenefitsDto>?,
    @Json(name = "termsAndConditionsLinks") val termsAndConditionsLink: String?,
)
