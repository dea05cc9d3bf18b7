package app.workout.session2

/** How a workout was finished; [method] is the value reported to analytics. */
enum class CompleteMethod(val method: String) {
    Cta("cta"),
    Modal("modal"),
    Abandoned("abandoned"),
    Cancel("cancel"),
}
