/*
 * Moshi model for one plan day as a list of activities, each with a required id and an optional
 * time of day.
 */
package com.gartedor.fitness.cms.contentful.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A day of a workout plan.
 */
@JsonClass(generateAdapter = true)
public data class ContentfulPlanDay(
	@Json(name = "activities")
	public val activities: List<WorkoutSchedule>
) {
	@JsonClass(generateAdapter = true)
	public data class WorkoutSchedule(
		@Json(name = "id")
		public val id: String,
		@Json(name = "timeOfDay")
		public val timeOfDay: Int?
	)
}
