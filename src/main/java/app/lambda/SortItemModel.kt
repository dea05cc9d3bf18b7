package app.lambda

/**
 * One sort option: its label and whether it is currently chosen.
 */
data class SortItemModel(
    val title: String,
    val isSelected: Boolean
) {
    /** isSelected under the name the sort sheet's rows read. */
    val selected: Boolean get() = isSelected
}
