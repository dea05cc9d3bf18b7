package app.goal

/**
 * The unit weights are shown in; value is the stored form ("imperial" selects Imperial).
 */
enum class WeightUnit(val value: String) {
    Metric("metric"),
    Imperial("imperial")
}
