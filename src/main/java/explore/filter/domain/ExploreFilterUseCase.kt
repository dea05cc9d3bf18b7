/*
 * Declares the suspend operations the filter screen uses. Two of them build the groups of filters
 * to offer for plans or workouts, with the current selection marked. The third counts results for
 * a candidate filter and turns the count into button state, with the save flag choosing plans or
 * workouts.
 */
package explore.filter.domain

import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilterGroup

interface ExploreFilterUseCase {
    suspend fun getWorkoutGroups(
        filter: ExploreFilter,
        selectedFilters: List<ExploreFilter>?
    ): List<ExploreFilterGroup>

    suspend fun getResults(
        selectedFilters: ArrayList<ExploreFilter>,
        filter: ExploreFilter,
        save: Boolean
    ): FilterButtonsState

    suspend fun getPlanGroups(
        filter: ExploreFilter,
        selectedFilters: List<ExploreFilter>?
    ): List<ExploreFilterGroup>
}
