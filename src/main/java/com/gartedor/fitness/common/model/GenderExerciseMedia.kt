/*
 * Holds male and female media for one exercise and can be passed as a Parcelable, Serializable or
 * Moshi JSON.
 */
package com.gartedor.fitness.common.model

import android.os.Parcelable
import com.gartedor.fitness.common.api.fitness.model.ExerciseMedia
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class GenderExerciseMedia(
    @field:Json(name = "maleMedia") val male: ExerciseMedia,
    @field:Json(name = "femaleMedia") val female: ExerciseMedia
): Parcelable, Serializable
