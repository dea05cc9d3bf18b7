package Vf

import app.summary.WorkoutSummary

/**
 * Passed to filterByIds as the key selector for workout summaries.
 */
class WorkoutIdSelector : (WorkoutSummary) -> Any? {
    override fun invoke(workoutSummary: WorkoutSummary): Any? = workoutSummary.id
}
