package app.goal

/**
 * The user's unit system for weights; value is the string stored in the user settings.
 */
enum class WeightUnit(val value: String) {
    Metric("metric"),
    Imperial("imperial"),
}
