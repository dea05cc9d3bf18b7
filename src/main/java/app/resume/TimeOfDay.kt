package app.resume

/** When in the day a plan workout is meant to be done; ANYTIME shows no time-of-day icon. */
enum class TimeOfDay {
    MORNING,
    AFTERNOON,
    ANYTIME,
}
