/*
 * Applies a sort option picked in the sort sheet. Its title is parsed into the view model's
 * sortOption before the search-term event is tracked, so analytics reports the new sort alongside
 * the primary filter's name and type label. Plans are reloaded last.
 */
package resultsplans

import com.gartedor.fitness.ui.custom.sort.SortOptionsAdapter
import com.gartedor.fitness.ui.explore.results.plans.view.ResultsPlanFragment
import explore.filter.domain.ExploreFilterHelper
import app.lambda.SortItemModel
import sorting.SortOption

class SortOptionHandler(val fragment: ResultsPlanFragment) :
    SortOptionsAdapter.OnSortingOptionChosenListener {
    override fun onSortOptionSelected(sortOptionTitle: SortItemModel) {
        val model = fragment.viewModel
        model.sortOption =
            SortOption.SortOrderParser.parse(sortOptionTitle.title)
        model.analyticsProvider.trackSearchTerm(
            model.primaryFilter.name,
            ExploreFilterHelper.filterTypeLabel(model.primaryFilter.filterType),
            model.sortOption.value,
        )
        model.updateStateWithPlans(true)
    }
}
