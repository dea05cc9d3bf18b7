/*
 * Wraps the list of step entries Moshi reads from a "details" array.
 */
package com.gartedor.contentful.sync.room.workout

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ExerciseDetails(@Json(name = "details") val details: List<StepInfo>)
