package schedule

/**
 * Part of the day a plan day is set for.
 */
enum class TimeOfDay {
    Morning,
    Afternoon,
    Anytime
}
