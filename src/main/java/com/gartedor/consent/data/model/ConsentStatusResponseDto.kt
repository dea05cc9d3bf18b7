/*
 * Holds one consent status returned by the server; consented may be null.
 */
package com.gartedor.consent.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentStatusResponseDto(
    @Json(name = "type") val type: ConsentTypeDto,
    @Json(name = "consented") val consented: Boolean?
)
