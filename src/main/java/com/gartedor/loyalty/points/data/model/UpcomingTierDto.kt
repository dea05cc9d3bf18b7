/*
 * Describes the next tier; both its name and its points threshold may be absent or null.
 */
package com.gartedor.loyalty.points.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpcomingTierDto(
        @Json(name = "name") val name: String?,
        @Json(name = "pointsRequired") val pointsRequired: Int?
)
