package app.filtersort

/**
 * Sort orders of the workout results. label is the title shown in the sort sheet, key the value
 * sent to analytics.
 */
enum class SortOption(val key: String, val label: String) {
    NEWEST("newest", "Newest"),
    OLDEST("oldest", "Oldest"),
    SHORTEST("shortest", "Shortest"),
    LONGEST("longest", "Longest"),
    A2Z("a_z", "A - Z"),
    Z2A("z_a", "Z - A");

    /** Reads a sort option back from the title chosen in the sort sheet; unknown titles sort newest first. */
    object SortOrderParser {
        fun parse(title: String): SortOption = fromLabel(title) ?: NEWEST
    }

    companion object {
        fun toLabels(options: List<SortOption>): List<String> = options.map { it.label }

        fun fromLabel(label: String): SortOption? = entries.firstOrNull { it.label == label }
    }
}
