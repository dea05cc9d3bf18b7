/*
 * Describes one exercise step as read from JSON and presents it through the ExerciseStep
 * interface. Per-set targets are looked up by index in the rep or time lists, and an index past a
 * list's end gives null.
 */
package com.gartedor.fitness.common.api.fitness.model

import com.gartedor.fitness.common.model.ExerciseStep
import com.gartedor.fitness.common.model.ExerciseType
import com.gartedor.fitness.common.model.GenderExerciseMedia
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * stepId has no Json name, and when it is left out it equals exerciseId.
 */
@JsonClass(generateAdapter = true)
data class StoreExerciseStep(
    @Json(name = "id")
    override val exerciseId: String,
    override val stepId: String = exerciseId,
    @Json(name = "name")
    override val name: String,
    @Json(name = "reps")
    val repTargets: List<RepsTarget>? = null,
    @Json(name = "time")
    val timeTargets: List<TimeTarget>? = null,
    @Json(name = "type")
    override val type: ExerciseType,
    @Json(name = "garneBex")
    override val topLift: TopLift? = null,
    @Json(name = "male")
    val maleMedia: ExerciseMedia,
    @Json(name = "female")
    val femaleMedia: ExerciseMedia,
    @Json(name = "transcript")
    override val transcript: String
): ExerciseStep {
    override val media: GenderExerciseMedia
        get() = GenderExerciseMedia(maleMedia,femaleMedia)
    /**
     * Rep targets take precedence: with 3 rep entries and 5 time entries the step has 3 sets, and
     * with neither list it has 0.
     */
    override val numberOfSets: Int
        get() =repTargets?.size ?: timeTargets?.size ?: 0

    override fun repsTarget(forSet: Int): RepsTarget? {
        // With two entries and forSet 2, size 2 is not greater than 2, so this returns null.
        return if (repTargets != null && repTargets.size > forSet) repTargets[forSet] else null
    }

    override fun timeTarget(forSet: Int): Double? {
        return if (timeTargets != null && timeTargets.size > forSet) timeTargets[forSet].target else null
    }

    override fun weightTarget(forSet: Int): Double? {
        // No weight data is carried, so every set has no weight target.
        return null
    }



}
