/*
 * Takes the filters applied in the explore filter sheet, stores them in the fragment's view model
 * filter state, then has the view model rebuild its workouts with refresh set.
 */
package resultsworkout

import explore.filter.ui.ExploreFilterSheet
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import com.gartedor.fitness.ui.explore.results.workouts.view.ResultsWorkoutFragment

class FilterResultsListener(
    private val fragment: ResultsWorkoutFragment
) : ExploreFilterSheet.FiltersAppliedListener {
    override fun onFiltersApplied(listOfItems: ArrayList<ExploreFilter>) {
        fragment.viewModel.filtersState.value = listOfItems
        fragment.viewModel.updateStateWithWorkouts(true)
    }
}
