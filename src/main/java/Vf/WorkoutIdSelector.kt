/*
 * Function object that returns a workout summary's id, passed to filterByIds.
 */
package Vf

import app.summary.WorkoutSummary

class WorkoutIdSelector : (WorkoutSummary) -> String {
    override fun invoke(workoutSummary: WorkoutSummary): String = workoutSummary.id
}
