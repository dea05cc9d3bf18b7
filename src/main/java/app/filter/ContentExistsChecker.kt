package app.filter

/**
 * One source of workouts (the CMS, the user's custom days) asked whether a workout id exists,
 * optionally within a plan.
 */
interface ContentExistsChecker {
    suspend fun doesWorkoutExist(workoutId: String, planId: String?): Boolean
}
