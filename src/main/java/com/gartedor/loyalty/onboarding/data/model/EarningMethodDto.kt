/*
 * Moshi model of one earning method, with an optional icon URL and description.
 */
package com.gartedor.loyalty.onboarding.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarningMethodDto(
    @Json(name = "icon") val iconUrl: String?,
    @Json(name = "description") val description: String?,
)
