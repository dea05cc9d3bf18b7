/*
 * Holds one tier benefit, a description text and an icon string, both required when Moshi reads it
 * from JSON.
 */
package com.gartedor.loyalty.theme.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyTierBenefitResponse(
    @Json(name = "description") val description: String,
    @Json(name = "icon") val icon: String,
)
