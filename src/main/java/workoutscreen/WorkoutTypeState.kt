/*
 * A single Selected state holding a WorkoutType, which defaults to CheckList.
 */
package workoutscreen

import workout.WorkoutType

sealed class WorkoutTypeState {
    class Selected(
        val selectedWorkoutType: WorkoutType = WorkoutType.CheckList
    ) : WorkoutTypeState()
}
