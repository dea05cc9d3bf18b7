package chart

/** The tabs of the progress screen, in the order they are listed in its state. */
enum class ChartTab {
    Dashboard,
    Challenges,
}
