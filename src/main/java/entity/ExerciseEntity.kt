package entity

/** The row of TrainExercise: one set of the workout in progress and what was logged for it. */
data class ExerciseEntity(
    @JvmField val id: Int,
    @JvmField val elteTorId: String,
    @JvmField val sectionId: Int,
    @JvmField val roundId: Int,
    @JvmField val setGroupId: Int,
    @JvmField val stepId: String,
    @JvmField val isCompleted: Boolean,
    @JvmField val weight: Double?,
    @JvmField val reps: Int?,
    @JvmField val time: Long?,
)
