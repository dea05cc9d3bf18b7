package app.train2

import tracking2.WorkoutSessionPlan

internal interface DailyActivityRepository {
    /** Fetches the workout session plan for the given plan id. */
    suspend fun fetchPlan(planId: String, sessions: Int): WorkoutSessionPlan
}
