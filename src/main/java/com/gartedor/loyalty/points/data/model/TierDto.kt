/*
 * Holds the current tier, which is always required, and an optional upcoming tier, mapped by
 * Moshi.
 */
package com.gartedor.loyalty.points.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TierDto(
        @Json(name = "current") val current: CurrentTierDto,
        @Json(name = "upcoming") val upcoming: UpcomingTierDto?
)
