package app.progress

/** The three main lifts whose weights the progress tab charts. */
enum class LiftType {
    Squat,
    Benchpress,
    Deadlift,
}
