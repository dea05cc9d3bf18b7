package ui.restTimer

/** The rest-timer menu button's phase: folded, unfolded, counting down, or being changed. */
enum class PlanGoal { Collapsed, Expanded, Counting, Modify }
