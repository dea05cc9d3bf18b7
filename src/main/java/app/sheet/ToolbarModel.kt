/*
 * Value holder for a sheet toolbar's title and two button flags, with equality that compares all
 * three fields.
 */
package app.sheet

class ToolbarModel(
    val title: String,
    val shouldShowCancelButton: Boolean,
    val shouldShowResetButton: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToolbarModel) return false
        if (shouldShowCancelButton != other.shouldShowCancelButton) return false
        if (shouldShowResetButton != other.shouldShowResetButton) return false
        return title == other.title
    }

    override fun hashCode(): Int {
        // Cancel hash times 31, plus reset hash, all times 31, plus the title hash, so equal
        // models give equal hashes.
        val result = (shouldShowCancelButton.hashCode() * 31 + shouldShowResetButton.hashCode()) * 31
        return title.hashCode() + result
    }

    override fun toString(): String =
        "ToolbarModel(shouldShowCancelButton=$shouldShowCancelButton, shouldShowResetButton=$shouldShowResetButton, title=$title)"
}
