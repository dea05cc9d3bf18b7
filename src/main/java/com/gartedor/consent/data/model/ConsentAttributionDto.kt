/*
 * Describes where a consent change came from; when JSON omits "language", it becomes "en".
 */
package com.gartedor.consent.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentAttributionDto(
    @Json(name = "storeCode") val storeCode: String,
    @Json(name = "platform") val platform: PlatformTypeDto,
    @Json(name = "language") val language: String = "en",
    @Json(name = "location") val location: AttributionLocationDto
)
