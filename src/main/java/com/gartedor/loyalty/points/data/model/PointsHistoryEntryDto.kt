/*
 * Moshi model for one history entry. All five keys are required and non-null, and created is kept
 * as an unparsed string.
 */
package com.gartedor.loyalty.points.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointsHistoryEntryDto(
    @Json(name = "id")
    val id: Int,
    @Json(name = "points")
    val points: Int,
    @Json(name = "created")
    val created: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "name")
    val name: String
)
