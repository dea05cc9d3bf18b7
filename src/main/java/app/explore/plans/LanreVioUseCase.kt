package app.explore.plans

import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter
import app.explore.filter.ExploreFilterProvider
import app.explore.filter.ExploreRepositoryImpl
import app.plan4.PlanPreviewDataModel
import sorting.SortOption
import text.normalize

class LanreVioUseCase(repository: ExploreRepositoryImpl) {
    private val repository: ExploreFilterProvider = repository

    suspend fun fetchPlans(filters: List<ExploreFilter>, sortOption: SortOption): List<PlanPreviewDataModel> {
        // Filters are saved and the returned plans are sorted here, on the caller's coroutine, not
        // by the repository.
        val data = repository.getFilteredPlans(filters)
        val comparator: Comparator<PlanPreviewDataModel> = when (sortOption) {
            SortOption.ALPHABETICAL -> compareBy<PlanPreviewDataModel> { it.name }
            SortOption.ALPHABETICAL_REV -> compareByDescending { it.name }
            SortOption.LENGTH -> compareBy<PlanPreviewDataModel> { it.numberOfDays }.thenBy { it.workoutsPerWeek }.thenBy { it.name }
            // Only the day count is reversed; workouts per week and name stay ascending as
            // tie-breakers.
            SortOption.LENGTH_REV -> compareByDescending<PlanPreviewDataModel> { it.numberOfDays }.thenBy { it.workoutsPerWeek }.thenBy { it.name }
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
}
