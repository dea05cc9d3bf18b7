package tracking2

/** What was recorded for one set the last time its exercise was done; null input when nothing was. */
data class WorkoutSessionPlan2(val input: InputData?)
