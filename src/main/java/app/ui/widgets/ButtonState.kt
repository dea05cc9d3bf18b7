package app.ui.widgets

/**
 * State of a [ProgressButton]: only ENABLED takes clicks; IN_PROGRESS shows the spinner.
 */
enum class ButtonState {
    ENABLED,
    IN_PROGRESS,
    DISABLED
}
