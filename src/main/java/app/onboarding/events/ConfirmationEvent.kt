package app.onboarding.events

/**
 * One-off events of the 66-day confirmation screen. The screen opens its bottom sheet for every
 * event but None; an event equal to the previous one opens nothing again.
 */
sealed class ConfirmationEvent {
    data object None : ConfirmationEvent()

    /** An option row was tapped; label is the row's text. */
    data class OptionSelected(val label: String) : ConfirmationEvent()
}
