package app.pill

/**
 * How a pill button shows: SELECTED is the clickable fill, TEXT the inactive fill, ICON the spinner.
 */
enum class PillState {
    SELECTED,
    TEXT,
    ICON;

    companion object {
        /** A pill that can be pressed. */
        val ENABLED = SELECTED

        /** A pill that can't be pressed. */
        val DISABLED = TEXT

        /** A pill showing progress. */
        val LOADING = ICON
    }
}
