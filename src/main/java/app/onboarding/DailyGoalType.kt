package app.onboarding

/** The three kinds of daily goal of the 66-day challenge; each has its own icon. */
enum class DailyGoalType {
    MOVEMENT,
    NUTRITION,
    MIND,
}
