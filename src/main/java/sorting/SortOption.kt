package sorting

/**
 * Sort orders of the plan results. title is the text shown in the sort sheet and sent to
 * analytics.
 */
enum class SortOption(val title: String) {
    ALPHABETICAL("A - Z"),
    ALPHABETICAL_REV("Z - A"),
    LENGTH("Shortest"),
    LENGTH_REV("Longest"),
    LEVEL("Level: low to high"),
    LEVEL_REV("Level: high to low");

    /** The text sent to analytics: the title. */
    val value: String get() = title

    /** Reads a sort option back from the title chosen in the sort sheet; unknown titles sort A - Z. */
    object SortOrderParser {
        fun parse(title: String): SortOption = fromTitle(title) ?: ALPHABETICAL
    }

    companion object {
        /** Reads a sort option back from the title chosen in the sort sheet. */
        fun fromTitle(title: String): SortOption? = entries.firstOrNull { it.title == title }
    }
}
