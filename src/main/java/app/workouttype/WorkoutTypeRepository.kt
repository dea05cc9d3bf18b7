package app.workouttype

import workout.WorkoutType

/** The way the user chose to log workouts on the train screen (check list or tracked sets). */
interface WorkoutTypeRepository {
    fun getWorkoutType(): WorkoutType

    fun saveWorkoutType(type: WorkoutType)
}
