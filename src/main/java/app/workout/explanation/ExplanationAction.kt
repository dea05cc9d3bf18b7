package app.workout.explanation

/**
 * Events of the train screen's rest timer and tooltip. Each is a single value: it can be matched
 * with `is`, compared by value, or written as a call (`Closed()`), which gives the same value.
 */
sealed class ExplanationAction {
    data object None : ExplanationAction() { operator fun invoke() = this }
    data object Initial : ExplanationAction() { operator fun invoke() = this }
    data object Pending : ExplanationAction() { operator fun invoke() = this }
    data object Success : ExplanationAction() { operator fun invoke() = this }
    data object Failure : ExplanationAction() { operator fun invoke() = this }
    data object Finished : ExplanationAction() { operator fun invoke() = this }
    data object Closed : ExplanationAction() { operator fun invoke() = this }
    data object Skipped : ExplanationAction() { operator fun invoke() = this }
    data object Cancelled : ExplanationAction() { operator fun invoke() = this }
    data object Next : ExplanationAction() { operator fun invoke() = this }
    data object Back : ExplanationAction() { operator fun invoke() = this }
    data object OpenRestTimer : ExplanationAction() { operator fun invoke() = this }
    data object ShowRestTimer : ExplanationAction() { operator fun invoke() = this }
    data object RestTimerSkipped : ExplanationAction() { operator fun invoke() = this }
    data object RestTimerFinished : ExplanationAction() { operator fun invoke() = this }
    data object TooltipClicked : ExplanationAction() { operator fun invoke() = this }
}
