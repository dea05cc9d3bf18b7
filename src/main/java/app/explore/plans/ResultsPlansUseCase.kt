package app.explore.plans

import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import app.explore.filter.ExploreFilterProvider
import app.explore.filter.ExploreRepositoryImpl
import app.lambda.SortItemModel
import app.plan4.PlanPreviewDataModel
import explore.filter.domain.FilterType
import sorting.SortOption
import text.normalize

class ResultsPlansUseCase(repository: ExploreRepositoryImpl) {
    private val repository: ExploreFilterProvider = repository

    suspend fun fetchPlans(filters: List<ExploreFilter>, sortOption: SortOption): List<PlanPreviewDataModel> {
        // Filters are saved and the returned plans are sorted here, on the caller's coroutine, not
        // by the repository.
        val data = repository.getFilteredPlans(filters)
        val comparator: Comparator<PlanPreviewDataModel> = when (sortOption) {
            SortOption.ALPHABETICAL -> compareBy<PlanPreviewDataModel> { it.name }
            SortOption.ALPHABETICAL_REV -> compareByDescending { it.name }
            SortOption.LENGTH -> compareBy<PlanPreviewDataModel> { it.numberOfDays }.thenBy { it.repeatForWeeks }.thenBy { it.name }
            // Only the day count is reversed; workouts per week and name stay ascending as
            // tie-breakers.
            SortOption.LENGTH_REV -> compareByDescending<PlanPreviewDataModel> { it.numberOfDays }.thenBy { it.repeatForWeeks }.thenBy { it.name }
            SortOption.LEVEL -> compareBy<PlanPreviewDataModel> { it.level }
            SortOption.LEVEL_REV -> compareByDescending<PlanPreviewDataModel> { it.level }
        }
        return data.sortedWith(comparator)
    }

    suspend fun getAuthorName(id: String): String {
        // An unknown author gives an empty string, never null.
        return repository.getAuthor(id)?.name ?: ""
    }

    suspend fun getFilterByDeepLinkArg(deepLinkArg: String): ExploreFilter? {
        // Size filters are checked first and win over a group filter with the same key; their key
        // is maxDay placed before the normalized name, so maxDay 30 gives "30" plus that name.
        repository.getDayPerWeekFilters().filters.find {
            "${it.maxDay}${it.name.normalize()}" == deepLinkArg.normalize()
        }?.let { return it }

        repository.getFilterGoals().filters.forEach {
            if (it.name.normalize() == deepLinkArg.normalize()) return it
        }

        // Null when neither list has a match.
        return null
    }

    /**
     * The filter the results open with: the deep link's filter when the argument names one,
     * otherwise the filter passed to the screen. With neither, all plans are listed.
     */
    suspend fun getPrimaryFilter(filter: ExploreFilter?, deepLinkArg: String): ExploreFilter =
        (if (deepLinkArg.isNotEmpty()) getFilterByDeepLinkArg(deepLinkArg) else null)
            ?: filter
            ?: ExploreFilter(deepLinkArg, filterType = FilterType.GOAL)

    /** Plans of one goal are listed shortest first; any other filter lists them by name. */
    fun getDefaultSortOption(filter: ExploreFilter): SortOption =
        if (filter.filterType == FilterType.GOAL && !filter.goalId.isNullOrBlank()) SortOption.LENGTH
        else SortOption.ALPHABETICAL

    /** The options of the sort sheet, with the current one selected. */
    fun getSortOptions(current: SortOption, filter: ExploreFilter): List<SortItemModel> =
        SortOption.entries.map { SortItemModel(it.title, it == current) }
}
