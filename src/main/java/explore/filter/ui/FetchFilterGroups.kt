/*
 * Loads filter groups for the view model and publishes them through mutableFilterGroups with
 * postValue, which may be called off the main thread.
 */
package explore.filter.ui

import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import com.gartedor.fitness.ui.explore.filter.view.ExploreFilterViewModel

suspend fun ExploreFilterViewModel.fetchFilterGroups(isInitial: Boolean, primaryFilter: ExploreFilter, appliedFilters: List<ExploreFilter>) {
    // True loads workout groups and false loads plan groups.
    val filterGroups = if (isInitial) {
        useCase.getWorkoutGroups(primaryFilter, appliedFilters)
    } else {
        useCase.getPlanGroups(primaryFilter, appliedFilters)
    }

    mutableFilterGroups.postValue(filterGroups)
}
