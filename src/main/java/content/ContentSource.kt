package content

/**
 * The screen a rest day was opened from, as passed in the fromScreen navigation argument.
 */
enum class ContentSource(val value: String) {
    EXPLORE("explore"),
    PLAN("plan"),
}
