/*
 * Carries a workout's identity and names for tracking, and the creator and plan names may be
 * absent.
 */
package app.plan4

data class WorkoutTrackingDataModel(
    val workoutId: String,
    val workoutName: String,
    val creatorName: String?,
    val planName: String?,
    val workoutType: String
)
