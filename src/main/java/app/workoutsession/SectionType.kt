package app.workoutsession

/** The section of a workout an exercise belongs to. */
enum class SectionType {
    WarmUp,
    Main,
    CoolDown,
}
