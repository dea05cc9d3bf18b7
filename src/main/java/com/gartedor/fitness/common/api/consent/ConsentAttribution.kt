/*
 * Holds the attribution data sent with a consent payload: store code and location are required,
 * while platform and language fall back to fixed defaults when absent.
 */
package com.gartedor.fitness.common.api.consent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentAttribution(
    @Json(name = "storeCode")
    val storeCode: String,
    @Json(name = "platform")
    val platform: String = "train app android",
    @Json(name = "language")
    val language: String = "en",
    @Json(name = "location")
    val location: ConsentAttributionLocation,
)
