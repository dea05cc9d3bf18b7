/*
 * Lets filter rails report a tapped filter to their owner.
 */
package explore.filter.ui

import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter

interface FilterSelectionListener {
    fun onFilterToggled(filter: ExploreFilter)
}
