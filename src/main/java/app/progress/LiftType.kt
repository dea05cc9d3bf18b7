package app.progress

/** The three main lifts whose weights the progress tab charts; key is the lift's stored metric name. */
enum class LiftType(val key: String) {
    Squat("squat"),
    Benchpress("bench press"),
    Deadlift("deadlift"),
}
