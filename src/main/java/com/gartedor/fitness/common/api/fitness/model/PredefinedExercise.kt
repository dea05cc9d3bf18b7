/*
 * Describes one predefined exercise read from JSON by Moshi, mapping wire keys such as "id",
 * "garneBex", "male" and "female" onto the CustomExerciseSummary properties. The two gendered
 * media objects are stored as separate fields and combined only when media is read.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.gartedor.fitness.common.model.CustomExerciseSummary
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.common.model.GenderExerciseMedia
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredefinedExercise(
    @Json(name = "id") override val uuid: String,
    @Json(name = "name") override val name: String,
    @Json(name = "bodyAreas") override val bodyAreas: List<BodyArea>?,
    @Json(name = "garneBex") override val topLift: TopLift? = null,
    @Json(name = "type") override val type: ExerciseType,
    @Json(name = "transcript") override val transcript: String,
    @Json(name = "male") val maleMedia: ExerciseMedia,
    @Json(name = "female") val femaleMedia: ExerciseMedia
) : CustomExerciseSummary {
    /**
     * Builds a new GenderExerciseMedia on every access instead of storing one, pairing the male
     * and female media in that order.
     */
    override val media: GenderExerciseMedia
        get() = GenderExerciseMedia(maleMedia, femaleMedia)
}
