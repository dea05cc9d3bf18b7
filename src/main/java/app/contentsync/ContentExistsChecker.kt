package app.contentsync

/**
 * A source of workouts that can tell whether it holds a workout (or a plan's day), so
 * DoesWorkoutExist can ask each source in turn.
 */
interface ContentExistsChecker {
    suspend fun doesWorkoutExist(workoutId: String, planId: String?): Boolean
}
