package tracking

/** The screens that tracked events name as their origin. */
enum class ScreenRoute(val value: String) {
    Workout("workout"),
    WorkoutSummary("workout-summary"),
}
