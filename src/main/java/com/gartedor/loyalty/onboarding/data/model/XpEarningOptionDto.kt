/*
 * Pairs an optional title with a required, non-nullable list of earning methods read from JSON.
 */
package com.gartedor.loyalty.onboarding.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class XpEarningOptionDto(
    @Json(name = "title")
    val title: String?,
    @Json(name = "earningMethods")
    val earningMethods: List<EarningMethodDto>
)
