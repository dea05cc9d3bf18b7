package customfilter

import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter

/**
 * Listener of a filter rail (CustomFilterRailView): receives the filters the rail shows.
 */
interface ContentSyncer {
    fun onSourceUpdated(filters: List<ExploreFilter>)
}
