package com.gartedor.fitness.common.api.fitness.model

import moshi.Json
import moshi.JsonClass

/**
 * Moshi looks up the generated TimeTargetJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class TimeTarget(
    @Json(name = "target")
    val target: Double,
)
