package com.gartedor.fitness.ui.explore.results.plans.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.filtersort.FilterSortListener
import plan.Plan
import results.ResultsFragmentBase
import app.explore.adapter.SectionAdapter

@AndroidEntryPoint
class ResultsPlanFragment : ResultsFragmentBase<Plan>(), FilterSortListener {
    val viewModel: ResultsPlanViewModel by viewModels()

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onFilterClick() {
        viewModel.onFilterClicked()
    }

    override fun onSortClick() {
        viewModel.onSortClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            // The adapter is read null-safely below, so if the base has not created it, no click
            // listener is set and no list is shown.
            super.onViewCreated(view, savedInstanceState)
            // The button's filter and sort taps come back here and are forwarded to the view
            // model.
            filterButton.setFilterSortListener(this@ResultsPlanFragment)

            viewModel.filtersState.observe(viewLifecycleOwner) {
                filterButton.setSelectedFilters(it)
            }

            // Navigation uses only the plan id. The click is reported afterwards, with the plan's
            // position in the list currently shown.
            adapter?.onItemClickListener = object : SectionAdapter.OnSectionClickListener<Plan> {
                override fun onSectionClick(item: Plan) {
                    findNavController().navigate(
                        ResultsPlanFragmentDirections.actionViewPlan(
                            item.id
                        )
                    )
                    viewModel.onPlanClicked(item)
                }
            }

            // Loading leaves the adapter's current list as it is. Only Content replaces it.
            viewModel.viewState.observe(viewLifecycleOwner) { state ->
                if (state is ResultsPlanState.Content) {
                    adapter?.submitList(state.plansList)
                }
            }

            viewModel.viewEvents.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is ResultsPlanEvent.OnFilterRequested -> showFilters(event.primaryFilter)
                    is ResultsPlanEvent.OnSortRequested -> showSortOptions(event.sortOptions)
                    // Sent after every plan reload, closing whatever the filter button has open.
                    ResultsPlanEvent.Dismissed -> filterButton.dismiss()
                }
            }
        }
    }
}
