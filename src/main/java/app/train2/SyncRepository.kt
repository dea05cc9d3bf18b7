package app.train2

import tracking2.WorkoutSessionPlan2

interface SyncRepository {
    /** What was recorded for set [index] of exercise [id] the last time it was done, or null. */
    suspend fun fetchPlan(id: String, index: Int): WorkoutSessionPlan2?
}
