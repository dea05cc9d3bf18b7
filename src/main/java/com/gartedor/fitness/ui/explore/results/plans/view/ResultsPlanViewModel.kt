/*
 * Loads plans for a primary filter built from saved-state arguments, combines it with
 * user-selected filters and a sort option, and publishes the mapped list as view state. Loading
 * starts in init on ioDispatcher: primaryFilter is set, then sortOption, then updateStateWithPlans
 * fetches and maps the plans. Both fields are lateinit, so the click handlers check initialization
 * before using them. Fragment callbacks come in through the on*Clicked methods and go out as
 * ResultsPlanEvent values.
 */
package com.gartedor.fitness.ui.explore.results.plans.view

import analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gartedor.fitness.R
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import dagger.hilt.android.lifecycle.HiltViewModel
import explore.filter.domain.ExploreFilterHelper
import explore.filter.domain.FilterType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.plan4.PlanPreviewDataModel as Plan
import app.resources.AndroidStringProvider
import app.explore.adapter.SectionAdapter
import sorting.SortOption
import app.explore.plans.ResultsPlansUseCase
import app.common.postUpdate
import app.events3.BaseViewModel
import resultsplans.TrackPlanResultClicked

@HiltViewModel
class ResultsPlanViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val useCase: ResultsPlansUseCase,
    val analyticsProvider: EventTracker,
    private val resourceHelper: AndroidStringProvider,
    val ioDispatcher: CoroutineDispatcher
) : BaseViewModel<ResultsPlanState, ResultsPlanEvent>(ResultsPlanState.Loading) {
    /**
     * A missing deeplinkPlanFilter argument becomes an empty string, while a missing filter stays
     * null; both are passed to getPrimaryFilter.
     */
    val deeplinkPlanFilter: String = savedStateHandle["deeplinkPlanFilter"] ?: ""
    val filter: ExploreFilter? = savedStateHandle["filter"]
    lateinit var sortOption: SortOption
    lateinit var primaryFilter: ExploreFilter
        private set

    val selectedFilters = MutableLiveData<List<ExploreFilter>>()
    val filtersState: LiveData<List<ExploreFilter>> = selectedFilters

    init {
        viewModelScope.launch(ioDispatcher) {
            asyncLoadPrimaryFilter()
        }
    }

    private suspend fun asyncLoadPrimaryFilter() {
        primaryFilter = useCase.getPrimaryFilter(filter, deeplinkPlanFilter)
        sortOption = useCase.getDefaultSortOption(primaryFilter)
        updateStateWithPlans(false)
    }

    /**
     * Needs primaryFilter and sortOption to be initialized, or it throws. It builds the filter
     * list, fetches on ioDispatcher, maps each plan to an adapter entry and sets Content.
     */
    fun updateStateWithPlans(animate: Boolean) {
        val secondaryFilter = selectedFilters.value
        val filtersList = arrayListOf<ExploreFilter>()

        secondaryFilter?.let {
            if (it.isNotEmpty()) {
                filtersList.addAll(it)
            }
        }

        // The primary filter goes last. With selections [A, B] the fetch gets [A, B, primary], and
        // with none it gets just [primary].
        filtersList.add(primaryFilter)

        viewModelScope.launch(ioDispatcher) {
            val plans = useCase.fetchPlans(
                filters = filtersList,
                sortOption = sortOption
            )
            val isGoalFilter = primaryFilter.filterType == FilterType.GOAL

            val mappedList = plans.map {
                SectionAdapter.Entry(
                    it,
                    it.image,
                    it.name,
                    if (isGoalFilter) {
                        resourceHelper.getStringWithIntArg(
                            R.string.day_program,
                            it.numberOfDays
                        )
                    } else it.goal?.title ?: "-",
                    it.level.name
                )
            }

            setState(ResultsPlanState.Content(primaryFilter, mappedList))
            // The Dismissed event goes through postUpdate along with animate; the fragment reacts
            // to it by dismissing its filter button.
            postUpdate(animate) {
                emitEvent(ResultsPlanEvent.Dismissed)
            }
        }
    }

    fun onFilterClicked() {
        // Both steps need primaryFilter, so a tap before the first load finishes does nothing.
        if (::primaryFilter.isInitialized) analyticsProvider.trackPageTiming(
            ExploreFilterHelper.getLabel(primaryFilter.filterType),
            primaryFilter.name
        )

        if (::primaryFilter.isInitialized) {
            emitEvent(ResultsPlanEvent.OnFilterRequested(primaryFilter))
        }
    }

    fun onSortClicked() {
        // sortOption is loaded after primaryFilter, so both are set once it is.
        if (!::sortOption.isInitialized) return
        analyticsProvider.trackPlanParameterSort(
            primaryFilter.name,
            ExploreFilterHelper.getLabel(primaryFilter.filterType)
        )
        emitEvent(ResultsPlanEvent.OnSortRequested(getSortOptions()))
    }

    fun onPlanClicked(plan: Plan) {
        // Tracking is only done once plans have been shown
        val content = currentViewState as? ResultsPlanState.Content ?: return
        // position is -1 when the plan is not in the current list.
        val position = content.plansList.indexOfFirst {
            it.item.id == plan.id
        }

        viewModelScope.launch(ioDispatcher) {
            TrackPlanResultClicked(this@ResultsPlanViewModel, plan, position).track()
        }
    }

    /**
     * Needs sortOption and primaryFilter to be set; onSortClicked checks this before calling it.
     */
    fun getSortOptions() = useCase.getSortOptions(sortOption, primaryFilter)
}
