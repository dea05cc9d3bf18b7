package entity

/** The workout in progress with its TrainExercise rows. */
data class WorkoutEntity(
    @JvmField val properties: TrainWorkoutInProgressProperties,
    @JvmField val exercises: List<ExerciseEntity>?,
)
