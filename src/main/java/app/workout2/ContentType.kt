package app.workout2

/**
 * Format of a workout overview; value (also read as code) is the number stored in the overview's
 * workoutType column. Callers branch on the declaration order.
 */
enum class ContentType(val value: Int) {
    SetsAndReps(0),
    DrataVio(1),
    Community(2);

    val code: Int get() = value
}
