/*
 * Holds one workout session as plain data: identifiers, names, dates, duration, type, a total
 * supplied by the mapper, and exercises both combined and split by section. Only recordedExercises
 * can be reassigned.
 */
package app.workoutsession

import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import java.util.Date

class WorkoutSessionDataModel(
    val sessionId: String,
    val dayName: String?,
    val planName: String?,
    val dateStarted: Date,
    val planId: String,
    val workoutId: String,
    val date: Date,
    val duration: Double,
    val workoutType: WorkoutSessionType,
    val totalSets: Int,
    var recordedExercises: List<RecordedExerciseDataModel>,
    val mainExercises: List<RecordedExerciseDataModel>,
    val warmUpExercises: List<RecordedExerciseDataModel>,
    val coolDownExercises: List<RecordedExerciseDataModel>
)
