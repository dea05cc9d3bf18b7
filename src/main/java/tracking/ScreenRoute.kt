package tracking

/** The screens that tracked events name as their origin. */
enum class ScreenRoute {
    Workout,
    WorkoutSummary,
}
