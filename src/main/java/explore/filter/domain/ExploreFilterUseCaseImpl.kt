/*
 * Builds the filter groups for the explore screen and the button state after a filter is tried.
 * Both group builders collect groups from the repository, leave out the one matching the filter
 * being opened, then pass the list through markSelectedFilters. That step copies the list and
 * rewrites each group's filters with isSelected taken from the current selection. getResults
 * queries the repository with the selection plus the new filter and turns the result size into a
 * FilterButtonsState.
 */
package explore.filter.domain

import app.explore.filter.ExploreFilterProvider
import app.explore.filter.ExploreRepositoryImpl
import app.resources.AndroidStringProvider
import app.resources.StringProvider
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilterGroup
import javax.inject.Inject

class ExploreFilterUseCaseImpl @Inject constructor(
    repository: ExploreRepositoryImpl,
    resourcesHelper: AndroidStringProvider
) : ExploreFilterUseCase {
    /**
     * The concrete types injected by the constructor are kept only as their interfaces.
     */
    private val repository: ExploreFilterProvider = repository
    private val resourcesHelper: StringProvider = resourcesHelper

    override suspend fun getPlanGroups(
        filter: ExploreFilter,
        selectedFilters: List<ExploreFilter>?
    ): List<ExploreFilterGroup> {
        val tempFilterGroups = mutableListOf<ExploreFilterGroup>()

        // Plans only offer level and goal groups. The goal group is left out whenever the filter
        // already names a goal.
        if (filter.filterType != FilterType.LEVEL) {
            tempFilterGroups.add(repository.getLevelFilters())
        }
        if (filter.goalId == null) {
            tempFilterGroups.add(repository.getFilterGoals())
        }
        return tempFilterGroups.markSelectedFilters(selectedFilters)
    }

    override suspend fun getResults(
        selectedFilters: ArrayList<ExploreFilter>,
        filter: ExploreFilter,
        save: Boolean
    ): FilterButtonsState {
        val tempList = mutableListOf<ExploreFilter>()
        tempList.addAll(selectedFilters)
        tempList.add(filter)
        // The query uses the selection plus the new filter, but buildResetButtonState gets only
        // the prior selection. So the empty-selection branch there is chosen by what was selected
        // before this filter.
        val resultingFilters =
            if (save) {
                repository.getFilteredPlans(tempList)
            } else {
                repository.getFilteredWorkouts(tempList)
            }

        // A result that is not a List is counted as 0 results.
        return buildResetButtonState(
            selectedFilters,
            (resultingFilters as? List<*>)?.size ?: 0,
            resourcesHelper
        )
    }

    override suspend fun getWorkoutGroups(filter: ExploreFilter, selectedFilters: List<ExploreFilter>?): List<ExploreFilterGroup> {
        val tempFilterGroups = mutableListOf<ExploreFilterGroup>()
        // Each of the six groups is skipped only when it matches the filter's own type. For
        // example, a DURATION filter yields level, format, equipment, environment and body area,
        // in that order.
        if (filter.filterType != FilterType.LEVEL) {
            tempFilterGroups.add(repository.getLevelFilters())
        }

        if (filter.filterType != FilterType.WORKOUT_FORMAT) {
            tempFilterGroups.add(repository.getFormatFilters())
        }

        if (filter.filterType != FilterType.DURATION) {
            tempFilterGroups.add(repository.getDurationFilters())
        }

        if (filter.filterType != FilterType.EQUIPMENT) {
            tempFilterGroups.add(repository.getEquipmentFilters())
        }

        if (filter.filterType != FilterType.ENVIRONMENT) {
            tempFilterGroups.add(repository.getEnvironmentFilters())
        }
        if (filter.filterType != FilterType.BODY_AREA) {
            tempFilterGroups.add(repository.getBodyAreaFilters())
        }

        return tempFilterGroups.markSelectedFilters(selectedFilters)
    }

    private fun MutableList<ExploreFilterGroup>.markSelectedFilters(selectedFilters: List<ExploreFilter>?): List<ExploreFilterGroup> {
        // A null or empty selection returns the receiver list unchanged, with every isSelected
        // flag left as the repository gave it.
        if (!selectedFilters.isNullOrEmpty()) {
            val newFilterGroups = ArrayList(this) // Make a true, modifiable copy.

            // DAY and WORKOUT_TYPE are never marked. A group of either type keeps its incoming
            // flags.
            newFilterGroups.apply { this.toggleGroupSelection(selectedFilters, FilterType.GOAL) }
            newFilterGroups.apply { this.toggleGroupSelection(selectedFilters, FilterType.LEVEL) }
            newFilterGroups.apply { this.toggleGroupSelection(selectedFilters, FilterType.DURATION) }
            newFilterGroups.apply { this.toggleGroupSelection(selectedFilters, FilterType.WORKOUT_FORMAT) }
            newFilterGroups.apply { this.toggleGroupSelection(selectedFilters, FilterType.EQUIPMENT) }
            newFilterGroups.apply { this.toggleGroupSelection(selectedFilters, FilterType.ENVIRONMENT) }
            newFilterGroups.apply { this.toggleGroupSelection(selectedFilters, FilterType.BODY_AREA) }
            return newFilterGroups
        } else {
            return this
        }
    }

    private fun ArrayList<ExploreFilterGroup>.toggleGroupSelection(
        selectedFilters: List<ExploreFilter>,
        filterType: FilterType
    ) {
        // A group is found by matching its name to filterType.groupName; when no group matches,
        // the list is left as it was. Matching on name within one type sets isSelected to true for
        // selected names and false for all others. For example, level with selection [Beginner]
        // marks Beginner true and the other levels false.
        val selectedFilter = selectedFilters.filter { it.filterType == filterType }
        val selectedFilterName = selectedFilter.map { it.name }
        val groupToModify = this.firstOrNull { it.name == filterType.groupName }
        groupToModify?.filters?.let { exploreFilter ->
            val filterListWithSelected =
                exploreFilter.map {
                    it.copy(isSelected = selectedFilterName.contains(it.name))
                }
            // The element is replaced in the copied list, so the receiver list keeps its original
            // group object.
            this[this.indexOf(groupToModify)] = groupToModify.copy(filters = filterListWithSelected)
        }
    }
}
