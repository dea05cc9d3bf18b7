/*
 * Immutable record of a workout's summary fields. Dates, duration, author id and plan id are
 * nullable. Names, image URLs, level, type and slug lists are always present.
 */
package app.workout2

import java.util.Date

data class WorkoutOverviewEntity(
    val id: String,
    val createdAt: Date?,
    val updatedAt: Date?,
    val name: String,
    val imageUrl: String,
    val heroImageUrl: String,
    val duration: Int?,
    val authorId: String?,
    val newUntil: Date?,
    val workoutType: Int,
    val level: String,
    val workoutTypeSlug: String,
    val workoutFormatSlugs: List<String>,
    val equipmentSlugs: List<String>,
    val bodyAreaSlugs: List<String>,
    val workoutEnvironmentSlug: String,
    val planId: String?
)
