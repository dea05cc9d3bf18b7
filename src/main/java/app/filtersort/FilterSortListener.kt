/*
 * Callbacks for filter and sort clicks on a filter-sort button.
 */
package app.filtersort

interface FilterSortListener {
    fun onFilterClick()
    fun onSortClick()
}
