/*
 * Moshi model for the history response: a required moreAvailable flag and a required list of
 * entries.
 */
package com.gartedor.loyalty.points.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LoyaltyPointsHistoryDto(
    @Json(name = "moreAvailable")
    val moreAvailable: Boolean,
    @Json(name = "history")
    val history: List<PointsHistoryEntryDto>
)
