/*
 * The request body for setting one consent; only email may be null.
 */
package com.gartedor.consent.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentPayloadDto(
    @Json(name = "type") val type: String,
    @Json(name = "email") val email: String?,
    @Json(name = "consented") val consented: Boolean,
    @Json(name = "attribution") val attribution: ConsentAttributionDto
)
