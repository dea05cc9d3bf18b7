/*
 * Carries the data for one resume-plan list row: workout and optional plan ids, display details,
 * time of day, day type, bookmark state and content type.
 */
package app.resume

import java.net.URL

data class ResumePlanViewHolderItem(
    val planId: String?,
    val workoutId: String,
    val name: String?,
    val dayInt: Int?,
    val duration: Int?,
    val imageUrl: URL?,
    val planWorkoutTimeOfDay: TimeOfDay,
    val planDayType: PlanDayType,
    val isBookmarked: Boolean,
    val shouldShowBookmark: Boolean,
    val contentType: String
)
