package explore.filter.domain

/**
 * Label lookups of the filter kinds, for the results screens and their tracking.
 */
object ExploreFilterHelper {
    fun filterTypeLabel(filterType: FilterType): String = filterType.filterTypeLabel()

    fun getLabel(filterType: FilterType): String = filterType.filterTypeLabel()
}
