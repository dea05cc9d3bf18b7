/*
 * Wraps the top-level JSON object whose "exercises" array holds the PredefinedExercise entries.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredefinedExerciseConfig(
    @Json(name = "exercises") val exercises: List<PredefinedExercise>
)
