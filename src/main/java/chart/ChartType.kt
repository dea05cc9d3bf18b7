package chart

/**
 * The charts of the progress tab: the weekly activity bars and one weight line per main lift.
 */
enum class ChartType {
    ActivityChart,
    SquatChart,
    PressChart,
    DeadliftChart,
}
