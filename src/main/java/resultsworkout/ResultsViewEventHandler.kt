/*
 * Routes results-screen events. A dismissal scrolls the list back to the top, a sort request opens
 * a sort options dialog, and a filter request opens an explore filter sheet. Both dialogs are
 * shown on the fragment's child fragment manager. Their listeners write back into the same
 * fragment's view model.
 */
package resultsworkout

import app.binding.FilterListBinding
import explore.filter.domain.ExploreFilterList
import explore.filter.ui.ExploreFilterSheet
import app.lambda.SortItemModel
import com.gartedor.fitness.ui.custom.sort.SortOptionsAdapter
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import com.gartedor.fitness.ui.explore.results.workouts.view.ResultsWorkoutEvent
import com.gartedor.fitness.ui.explore.results.workouts.view.ResultsWorkoutFragment

class ResultsViewEventHandler(
    private val binding: FilterListBinding,
    private val fragment: ResultsWorkoutFragment
) : Function1<ResultsWorkoutEvent, Unit> {

    override fun invoke(event: ResultsWorkoutEvent) {
        // These are separate ifs rather than a when, and an event matching none of them is
        // ignored.
        if (event is ResultsWorkoutEvent.Dismissed) binding.recyclerView.scrollToPosition(0)
        if (event is ResultsWorkoutEvent.OnSortRequested) {
            showBottomDialog(event.sortOptions)
        }
        if (event is ResultsWorkoutEvent.OnFilterRequested) {
            showFilters(event.primaryFilter)
        }
    }

    private fun showBottomDialog(sortOptions: List<SortItemModel>) {
        SortOptionsAdapter(sortOptions, SortOptionListener(fragment)).also {
            it.show(fragment.childFragmentManager, "SortBottomDialog")
        }
    }

    private fun showFilters(primaryFilter: ExploreFilter?) {
        val exploreFilterList = ExploreFilterList()
        // Copies the view model's current filters into a fresh list, so the sheet opens with them;
        // a null value leaves the list empty.
        fragment.viewModel.filters.value?.forEach {
            exploreFilterList.add(it)
        }
        // Without a primary filter, no sheet is shown.
        primaryFilter?.let { exploreFilter ->
            val filterSheet = ExploreFilterSheet(
                exploreFilter,
                exploreFilterList,
                isEditing = false,
                listener = FilterResultsListener(fragment),
            )
            filterSheet.show(fragment.childFragmentManager, filterSheet.tag)
        }
    }
}
