package bookmark

/**
 * Whether a bookmark list section shows all its rows, only the first ones, or needs no toggle
 * because it is short.
 */
enum class ExpandedState {
    EXPANDED,
    COLLAPSED,
    NOT_REQUIRED
}
