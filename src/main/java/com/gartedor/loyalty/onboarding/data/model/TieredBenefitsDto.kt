/*
 * Carries a title, a description and a tier list from JSON; only the tier list is non-nullable.
 */
package com.gartedor.loyalty.onboarding.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TieredBenefitsDto(
    @Json(name = "title")
    val title: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "tiers")
    val tiers: List<TierDto>
)
