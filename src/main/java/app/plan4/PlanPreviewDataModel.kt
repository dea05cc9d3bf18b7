/*
 * Immutable preview of a plan, built from stored plan and asset data, with its image as a parsed
 * URL and an optional goal.
 */
package app.plan4

import com.gartedor.fitness.common.api.fitness.model.WorkoutLevel
import java.net.URL
import java.util.Date

/**
 * Holds the resolved workout level, the computed new flag and only the ids of its workouts.
 */
data class PlanPreviewDataModel(
    val id: String,
    val updatedAt: Date?,
    val name: String,
    val overview: String,
    val image: URL,
    val authorId: String,
    val numberOfDays: Int,
    val repeatForWeeks: Int,
    val level: WorkoutLevel,
    val isNew: Boolean,
    val goal: PlanGoalDataModel?,
    val workoutIds: List<String>
)
