/*
 * Request body for creating a shared link: three required strings, serialized under the same JSON
 * names.
 */
package com.gartedor.fitness.common.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateLinkPayLoad (
    @Json(name = "customerId")
    val customerId: String,
    @Json(name = "payload")
    val payload: String,
    @Json(name = "name")
    val name: String
)
