package app.resume

/** Whether a day of a plan holds a workout or is a rest day. */
enum class PlanDayType {
    WORKOUT,
    REST_DAY,
}
