/*
 * Closed set of user events: two tooltip clicks, back press, calendar tap.
 */
package progress.state

sealed interface ProgressEvent {
    data object OnClickBarLineTooltip : ProgressEvent

    data object OnClickLegacyProgressTooltip : ProgressEvent

    data object OnBackButtonClicked : ProgressEvent

    data object OnCalendarTap: ProgressEvent
}
