/*
 * Scores a recorded session as a whole percent, using a rule chosen by its type: DrataVio counts
 * completed supersets, Community compares duration with target duration, and Athlete, CustomPlan
 * and EvroTix count completed main exercises. Any other type, a null type or a null session scores
 * 0.
 */
package app.workout.session

import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession

public object WorkoutCompletion {
    // Share of the session that was completed, in percent
    public fun completionPercent(data: WorkoutSession?):
        Int {
        val workoutType = data?.workoutType
        val fraction: Double
        if (workoutType == WorkoutSessionType.DrataVio) {
            var total = 0
            var completedSupersets = 0
            // Tallies supersets across all main exercises; 3 complete out of 4 gives 0.75.
            for (exercise in data!!.mainExercises) {
                total += exercise.associatedSupersets.size
                for (superset in exercise.associatedSupersets) {
                    if (superset.isComplete) {
                        completedSupersets++
                    }
                }
            }
            fraction = if (total > 0) completedSupersets.toDouble() / total.toDouble() else 0.0
        } else if (workoutType == WorkoutSessionType.Community) {
            // A target of zero or less scores 0 instead of dividing, and running past the target
            // scores above 100.
            fraction = if (data!!.targetDuration > 0.0) data.duration
                .toDouble() / data.targetDuration.toDouble() else 0.0
        } else {
            fraction = if (workoutType == WorkoutSessionType.Athlete || workoutType == WorkoutSessionType.CustomPlan || workoutType == WorkoutSessionType.EvroTix) {
                val mainExercises = data!!.mainExercises
                val completedSeries =
                    mainExercises.count { it.isComplete }
                if (mainExercises.isEmpty()) 0.0 else completedSeries.toDouble() / mainExercises.size.toDouble()
            } else {
                0.0
            }
        }
        var result: Int
        // toInt truncates, so 0.999 gives 99 and any share under 1% gives 0.
        result = (fraction * 100.0).toInt()
        return result
    }
}
