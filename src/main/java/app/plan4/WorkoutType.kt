package app.plan4

/**
 * What kind of content a header names, so screen readers can say it after the name; the
 * accessibility delegate picks the spoken label by ordinal.
 */
enum class WorkoutType {
    WORKOUT,
    PLAN,
    AUTHOR,
}
