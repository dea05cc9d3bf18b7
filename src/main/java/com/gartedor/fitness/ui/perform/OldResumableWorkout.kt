/*
 * Saved shape with customOrdering as a plain string list; ModifiedWorkoutFileRepo reads it to
 * convert such data.
 */
package com.gartedor.fitness.ui.perform

import com.gartedor.fitness.common.model.MutableCustomExercise
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class OldResumableWorkout(
    val workoutSessionId: String,
    val exercises: List<MutableCustomExercise>? = null,
    val customOrdering: List<String>?
)
