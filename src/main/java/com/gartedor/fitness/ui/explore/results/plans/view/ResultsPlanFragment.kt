/*
 * Shows plan search results, sends user actions to ResultsPlanViewModel and draws what it
 * publishes. Filter and sort taps go to the view model, which answers with events that open the
 * filter or sort sheet. Each sheet gets a listener object wrapping this fragment. The observers on
 * filtersState, viewState and viewEvents are tied to viewLifecycleOwner, so they stop when the
 * view is destroyed. Tapping a plan navigates to it and then passes the plan to the view model.
 */
package com.gartedor.fitness.ui.explore.results.plans.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.filtersort.FilterSortListener
import app.plan4.PlanPreviewDataModel as Plan
import results.ResultsFragmentBase
import app.explore.adapter.SectionAdapter
import app.lambda.SortItemModel
import com.gartedor.fitness.ui.custom.sort.SortOptionsAdapter
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import explore.filter.domain.ExploreFilterList
import explore.filter.ui.ExploreFilterSheet
import resultsplans.FilterSelectionListener
import resultsplans.SortOptionHandler

@AndroidEntryPoint
class ResultsPlanFragment : ResultsFragmentBase<Plan>(), FilterSortListener {
    val viewModel: ResultsPlanViewModel by viewModels()

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /** Opens the filter sheet on the plan filters; the applied ones go back to the view model. */
    private fun showFilters(primaryFilter: ExploreFilter) {
        // The current selections are copied into a new list, so the sheet gets its own list rather
        // than the LiveData value; with no selection yet, it starts empty.
        val applied = ExploreFilterList()
        viewModel.filtersState.value?.let { applied.addAll(it) }
        val filterSheet = ExploreFilterSheet(primaryFilter, applied, true, FilterSelectionListener(this))
        filterSheet.show(childFragmentManager, filterSheet.tag)
    }

    /** Opens the sort sheet; the chosen option goes back to the view model. */
    private fun showSortOptions(sortOptions: List<SortItemModel>) =
        SortOptionsAdapter(sortOptions, SortOptionHandler(this)).show(childFragmentManager, "SortBottomDialog")

    override fun onFilterClick() {
        viewModel.onFilterClicked()
    }

    override fun onSortClick() {
        viewModel.onSortClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            // binding is dereferenced before super.onViewCreated runs, so it must already be set
            // when this is called, or the !! throws.
            super.onViewCreated(view, savedInstanceState)
            filterButton.setFilterSortListener(this@ResultsPlanFragment)

            viewModel.filtersState.observe(viewLifecycleOwner) {
                filterButton.setSelectedFilters(it)
            }

            adapter?.onItemClickListener = object : SectionAdapter.OnSectionClickListener<Plan> {
                override fun onSectionClick(item: Plan) {
                    findNavController().navigate(
                        ResultsPlanFragmentDirections.actionViewPlan(
                            item.id
                        )
                    )
                    // Navigation runs first; the view model only tracks the click if content is
                    // showing.
                    viewModel.onPlanClicked(item)
                }
            }

            // Loading states are ignored, so the list keeps its last entries until new Content
            // arrives.
            viewModel.viewState.observe(viewLifecycleOwner) { state ->
                if (state is ResultsPlanState.Content) {
                    adapter?.submitList(state.plansList)
                }
            }

            viewModel.viewEvents.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is ResultsPlanEvent.OnFilterRequested -> showFilters(event.primaryFilter)
                    is ResultsPlanEvent.OnSortRequested -> showSortOptions(event.sortOptions)
                    ResultsPlanEvent.Dismissed -> filterButton.dismiss()
                }
            }
        }
    }
}
