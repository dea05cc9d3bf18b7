/*
 * Describes one step by its id and step id, with optional lists of rep and time targets, read by
 * Moshi.
 */
package com.gartedor.contentful.sync.room.workout

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class StepInfo(@Json(name = "id") val id: String,
                    @Json(name = "stepId") val stepId: String,
                    @Json(name = "reps") val reps: List<RepsTarget>? = null,
                    @Json(name = "time") val time: List<TimeTarget>? = null)
