/*
 * Takes the filters chosen in the explore filter sheet, stores them in the fragment's view model
 * and asks it to reload plans, passing true.
 */
package resultsplans

import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import com.gartedor.fitness.ui.explore.results.plans.view.ResultsPlanFragment
import explore.filter.ui.ExploreFilterSheet

class FilterSelectionListener(val fragment: ResultsPlanFragment) :
    ExploreFilterSheet.FiltersAppliedListener {
    override fun onFiltersApplied(listOfItems: ArrayList<ExploreFilter>) {
        val model = fragment.viewModel
        model.selectedFilters.value = listOfItems
        model.updateStateWithPlans(true)
    }
}
