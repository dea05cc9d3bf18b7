/*
 * Shows workout search results and connects the filter and sort button to the view model. Clicks
 * log analytics and emit events that carry either the current primary filter or a list of sort
 * choices. onViewCreated wires the state, event and filter-list observers and the item taps. The
 * click handlers and the filter observer all read viewModel.primaryFilter, so that lateinit value
 * must be set before any of them runs.
 */
package com.gartedor.fitness.ui.explore.results.workouts.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.explore.adapter.SectionAdapter
import explore.filter.domain.filterTypeLabel
import app.filtersort.FilterItemModel
import app.filtersort.FilterSortListener
import app.filtersort.SortOption
import app.lambda.SortItemModel
import app.plan4.WorkoutOverviewDataModel
import kotlinx.coroutines.launch
import resultsworkout.BaseResultsFragment
import resultsworkout.ResultsViewEventHandler
import resultsworkout.ShowWorkoutItemCoroutine
import resultsworkout.WorkoutCountObserver

class ResultsWorkoutFragment :
    BaseResultsFragment<WorkoutOverviewDataModel>(),
    FilterSortListener {

    val viewModel: ResultsWorkoutViewModel by viewModels()

    override fun onFilterClick() {
        viewModel.apply {
            analyticsProvider.trackError(
                code = primaryFilter.filterType.filterTypeLabel(),
                message = primaryFilter.name
            )
            // Emits the same primaryFilter that was just logged, so the event carries the filter
            // that is currently selected.
            emitEvent(ResultsWorkoutEvent.OnFilterRequested(primaryFilter))
        }
    }

    override fun onSortClick() {
        viewModel.apply {
            analyticsProvider.trackWorkoutParameterSort(
                primaryFilter.name,
                primaryFilter.filterType.filterTypeLabel()
            )
            // Captured once before the mapping. Each of the six labels is paired with a flag that
            // is true only when SortOption.fromLabel maps it back to this option. For example,
            // with LONGEST selected, only the fourth entry is flagged.
            val selectedSortOption = sortOption
            val labels = SortOption
                .toLabels(
                    listOf(
                        SortOption.NEWEST,
                        SortOption.OLDEST,
                        SortOption.SHORTEST,
                        SortOption.LONGEST,
                        SortOption.A2Z,
                        SortOption.Z2A
                    )
                )
                .map { SortItemModel(it, SortOption.fromLabel(it) == selectedSortOption) }
            emitEvent(ResultsWorkoutEvent.OnSortRequested(labels))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Read before super.onViewCreated and forced with !!, so binding must already be non-null
        // here or this throws a NullPointerException.
        val viewBinding = binding!!
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            viewState observe WorkoutCountObserver(this@ResultsWorkoutFragment)
            viewEvents observe ResultsViewEventHandler(binding!!, this@ResultsWorkoutFragment)

            viewBinding.filterButton.setFilterSortListener(this@ResultsWorkoutFragment)
            // Each time the filter list changes, it is rebuilt as items in which only entries
            // equal to primaryFilter are marked active, and the result is pushed to the filter
            // button.
            filtersState observe { list ->
                val filterItems = list.map {
                    FilterItemModel(it, it == primaryFilter)
                }
                binding!!.filterButton.setActiveFilters(filterItems)
            }
        }
        // With no adapter yet, the safe call skips this and no click listener is set. Taps launch
        // in lifecycleScope, so that work is cancelled when the fragment's lifecycle is destroyed.
        adapter?.onItemClickListener = SectionAdapter.OnSectionClickListener { item ->
            lifecycleScope.launch(block = ShowWorkoutItemCoroutine(this@ResultsWorkoutFragment, item, null))
        }
    }

    public companion object {
        const val DEFAULT_INDEX = 0
    }
}
