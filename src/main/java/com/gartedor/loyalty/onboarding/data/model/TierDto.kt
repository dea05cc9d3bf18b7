/*
 * Moshi model of a loyalty tier: name, qualifying points kept as a String, icon URL and
 * TierBenefitDto list, all nullable.
 */
package com.gartedor.loyalty.onboarding.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TierDto(
    @Json(name = "tierName") val name: String?,
    @Json(name = "tierQualifyingPoints") val qualifyingPoints: String?,
    @Json(name = "tierIcon") val iconUrl: String?,
    @Json(name = "tierBenefits") val benefits: List<TierBenefitDto>?,
)
