package com.gartedor.fitness.ui.explore.filter.view

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilterGroup
import explore.filter.domain.ExploreFilterList
import explore.filter.domain.ExploreFilterUseCase
import explore.filter.domain.ExploreFilterUseCaseImpl
import explore.filter.domain.FilterButtonsState
import explore.filter.domain.filterTypeLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExploreFilterViewModel(
    val analyticsProvider: EventTracker,
    useCase: ExploreFilterUseCaseImpl,
) : ViewModel() {
    /**
     * applyFilter must run before getResults, otherwise reading this throws
     * UninitializedPropertyAccessException.
     */
    lateinit var primaryFilter: ExploreFilter
    val useCase: ExploreFilterUseCase = useCase

    val mutableFilterGroups = MutableLiveData<List<ExploreFilterGroup>>()
    val filterGroups: LiveData<List<ExploreFilterGroup>> = mutableFilterGroups

    private val mutableResults = MutableLiveData<FilterButtonsState>()
    val results: LiveData<FilterButtonsState> = mutableResults

    val selectedFilters = arrayListOf<ExploreFilter>()
    var isInitial: Boolean = true

    fun applyFilter(
        primaryFilter: ExploreFilter,
        filters: ExploreFilterList?,
        isInitial: Boolean,
    ) {
        this.isInitial = isInitial
        this.primaryFilter = primaryFilter

        // Filters build up across calls; data-class equality, which includes isSelected, keeps
        // equal entries from being added twice.
        filters?.forEach { filter ->
            if (!selectedFilters.contains(filter)) {
                selectedFilters.add(filter)
            }
        }

        // The work runs on Dispatchers.Default, so postValue is used because setValue needs the
        // main thread.
        viewModelScope.launch(Dispatchers.Default) {
            mutableFilterGroups.postValue(
                if (isInitial) useCase.getPlanGroups(primaryFilter, filters) else useCase.getWorkoutGroups(primaryFilter, filters)
            )
        }

        // Loading the groups and the results are separate coroutines, with no order between them.
        getResults()
    }

    /** Apply was tapped: the selection is tracked on the plan or the workout filter page. */
    fun trackTapApply() {
        val selections = selectedFilters.joinToString { it.name }
        val filterType = primaryFilter.filterType.filterTypeLabel()
        if (isInitial) {
            analyticsProvider.trackPlanFilterPage(selections, filterType, primaryFilter.name)
        } else {
            analyticsProvider.trackGiftCard(selections, filterType, primaryFilter.name)
        }
    }

    /** Reset: drops the selection and reloads the groups and results without it. */
    fun clearSelections() {
        selectedFilters.clear()
        applyFilter(primaryFilter, null, isInitial)
    }

    /** A tapped filter is added to the selection, or removed when already selected; groups and results follow. */
    fun selectFilter(filter: ExploreFilter) {
        if (!selectedFilters.remove(filter)) {
            selectedFilters.add(filter)
        }
        // The background work reads a copy, as later taps change the selection on the main thread.
        val selectedFilters = ArrayList(selectedFilters)
        viewModelScope.launch(Dispatchers.Default) {
            mutableFilterGroups.postValue(
                if (isInitial) useCase.getPlanGroups(primaryFilter, selectedFilters) else useCase.getWorkoutGroups(primaryFilter, selectedFilters)
            )
        }
        getResults()
    }

    fun getResults() {
        // A copy, for the same reason as in selectFilter.
        val selectedFilters = ArrayList(selectedFilters)
        viewModelScope.launch(Dispatchers.Default) {
            val results = useCase.getResults(
                selectedFilters = selectedFilters,
                filter = primaryFilter,
                save = isInitial,
            )

            mutableResults.postValue(results)
        }
    }
}
