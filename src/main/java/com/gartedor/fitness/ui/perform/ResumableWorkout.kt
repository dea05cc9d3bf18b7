/*
 * Holds what is needed to resume a workout session; exercises defaults to null, and
 * ResumableWorkoutJsonAdapter handles its JSON form.
 */
package com.gartedor.fitness.ui.perform

import com.gartedor.fitness.common.model.MutableCustomExercise
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResumableWorkout(
	val workoutSessionId: String,
	val exercises: List<MutableCustomExercise>? = null,
	val customOrdering: CustomOrdering
)
