/*
 * Moshi model for the points response: two required nested objects, points and tier.
 */
package com.gartedor.loyalty.points.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LoyaltyPointsDto(
    @Json(name = "points")
    val points: PointsDto,
    @Json(name = "tier")
    val tier: TierDto
)
