/*
 * Settles the view model's primary filter and default sort, then reloads plans. The lookup runs on
 * the model's IO dispatcher. A non-empty deep-link argument is resolved to a filter and the
 * notification open is tracked, with the current intent's data string (or the raw argument) on
 * success and "false" on failure. With no deep-link argument, the model's existing filter is used.
 */
package resultsplans

import com.gartedor.fitness.MainApp
import com.gartedor.fitness.ui.explore.results.plans.view.ResultsPlanViewModel
import explore.filter.domain.FilterType
import kotlinx.coroutines.withContext
import app.filtersort.SortOption

class PrimaryFilterLoader(val model: ResultsPlanViewModel) {
    suspend fun load() {
        val allWorkoutFilter =
            withContext(model.ioDispatcher) {
                if (model.deeplinkPlanFilter.isNotEmpty()) {
                    val filter =
                        model.useCase.getFilterByDeepLinkArg(model.deeplinkPlanFilter)
                    if (filter != null) {
                        model.analyticsProvider.trackNotificationOpen(
                            MainApp.getCurrentApplication().intentLiveData.value?.peekContent()?.dataString
                                ?: model.deeplinkPlanFilter,
                        )
                    } else {
                        model.analyticsProvider.trackNotificationOpen(false.toString())
                    }
                    return@withContext filter
                } else return@withContext model.filter
            }
        // When no filter resolves, primaryFilter and sortOption keep their old values, but the
        // reload below still runs.
        if (allWorkoutFilter != null) {
            model.primaryFilter = allWorkoutFilter
            // Goal filters with a non-blank goalId sort shortest first; every other case sorts
            // newest.
            model.sortOption =
                when {
                    allWorkoutFilter.goalId?.isNotBlank() == true &&
                        allWorkoutFilter.filterType == FilterType.GOAL ->
                        SortOption.SHORTEST

                    allWorkoutFilter.maxDay != null && allWorkoutFilter.filterType == FilterType.DAY ->
                        SortOption.NEWEST

                    else -> SortOption.NEWEST
                }
        }
        model.updateStateWithPlans(isLoadingMore = false)
    }
}
