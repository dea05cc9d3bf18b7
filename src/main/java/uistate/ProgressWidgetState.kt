package uistate

/**
 * What the 66-day progress widget shows; it starts idle.
 */
sealed class ProgressWidgetState {
    data object WidgetIdle : ProgressWidgetState()
}
