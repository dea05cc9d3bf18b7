package app.data.workout

/** The metric a library exercise is tracked by; rawValue is the stored exercise type. */
enum class ExerciseType2(val rawValue: String) {
    Weight("weight"),
    Reps("reps"),
    Time("time")
}
