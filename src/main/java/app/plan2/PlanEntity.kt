/*
 * Holds one plan's stored fields; schedule keeps the day list as a JSON string, and workoutIds
 * lists the plan's workouts by id.
 */
package app.plan2

import java.util.Date

data class PlanEntity(
    val id: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val name: String,
    val overview: String,
    val tagline: String?,
    val quote: String?,
    val showNewUntilDate: Date?,
    val level: String,
    val repeatForWeeks: Int,
    val numberOfDays: Int,
    val schedule: String, /* Schedule (JSON) */
    val imageId: String,
    val heroImageId: String,
    val heroVideoId: String?,
    val authorId: String,
    val goalId: String?,
    val workoutIds: List<String>
)
