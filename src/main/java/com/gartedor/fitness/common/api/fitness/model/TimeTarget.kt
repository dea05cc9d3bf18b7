/*
 * Holds one numeric target, serialized under the JSON key target.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeTarget(
    @Json(name = "target")
    val target: Double,
)
