/*
 * Response holding a shared item's name and payload, both required strings.
 */
package com.gartedor.fitness.common.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchSharedPayloadResponse (
    @Json(name = "name")
    val name: String,
    @Json(name = "payload")
    val payload: String
)
