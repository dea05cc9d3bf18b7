/*
 * Holds the result of one workout session: the workout and plan, its start time, its sections for
 * checklist or tracking mode, and whether it was abandoned.
 */
package app.train2

import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import java.util.Date
import tracking2.Section
import tracking2.TrackingSection

/**
 * Both section lists default to empty and workoutType defaults to Athlete, so callers may leave
 * any of them out.
 */
public data class TrainWorkoutResult(
    val workoutId: String,
    val workoutName: String,
    val planId: String?,
    val planName: String?,
    val startTime: Date,
    val exerciseSectionsForCheckListMode: List<Section> = emptyList(),
    val exerciseSectionsForTrackingMode: List<TrackingSection> = emptyList(),
    val workoutType: WorkoutSessionType = WorkoutSessionType.Athlete,
    val isInTrackingMode: Boolean,
    val lastInteractionTimeBeforeMovedToBackground: Date?,
    val isAbandoned: Boolean = false,
)
