/*
 * Moshi model for a JSON object with three required, non-null keys: id, name and maxPoints.
 */
package com.gartedor.loyalty.points.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentTierDto(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "maxPoints")
    val maxPoints: Int
)
