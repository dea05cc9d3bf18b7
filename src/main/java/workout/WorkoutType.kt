package workout

/**
 * How the train screen logs a workout: a check list of sets, or tracked sets with weight, reps
 * and time. [value] is the stored and reported name.
 */
enum class WorkoutType(val value: String) {
    CheckList("checklist"),
    Tracked("tracked"),
    NotSet("notset"),
}
