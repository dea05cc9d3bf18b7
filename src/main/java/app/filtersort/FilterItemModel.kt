package app.filtersort

import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter

/**
 * A filter chip of the results screens' filter button, marked when it is the primary filter.
 */
data class FilterItemModel(
    val filter: ExploreFilter,
    val isActive: Boolean
)
