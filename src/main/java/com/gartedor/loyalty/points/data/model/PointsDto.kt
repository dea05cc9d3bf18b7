/*
 * Moshi model for point counts, with required integer keys active and pending.
 */
package com.gartedor.loyalty.points.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PointsDto(
    @Json(name = "active")
    val active: Int,
    @Json(name = "pending")
    val pending: Int
)
