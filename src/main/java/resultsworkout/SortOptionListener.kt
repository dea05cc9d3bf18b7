/*
 * Handles a choice from the sort options dialog. It parses the chosen title into a SortOption and
 * stores it on the view model. It logs the sort with the primary filter's name and type label,
 * then reloads workouts with refresh.
 */
package resultsworkout

import app.filtersort.SortOption
import app.lambda.SortItemModel
import com.gartedor.fitness.ui.custom.sort.SortOptionsAdapter
import com.gartedor.fitness.ui.explore.results.workouts.view.ResultsWorkoutFragment
import explore.filter.domain.ExploreFilterHelper

class SortOptionListener(private val fragment: ResultsWorkoutFragment) : SortOptionsAdapter.OnSortingOptionChosenListener {

    override fun onSortOptionSelected(sortOptionTitle: SortItemModel) {
        fragment.viewModel.sortOption = SortOption.SortOrderParser.parse(sortOptionTitle.title)
        // Tracked after the assignment, so the event carries the newly chosen key.
        fragment.viewModel.analyticsProvider.trackFilterSort(
            fragment.viewModel.primaryFilter.name,
            ExploreFilterHelper.filterTypeLabel(fragment.viewModel.primaryFilter.filterType),
            fragment.viewModel.sortOption.key
        )
        fragment.viewModel.updateStateWithWorkouts(true)
    }
}
