/*
 * Loads the workouts that match the given filters from the filter provider, then returns them in a
 * new list ordered by the chosen sort option. The exhaustive `when` needs a branch for every
 * `SortOption` value. Ties on the main key keep the provider's order unless later comparators
 * break them.
 */
package app.explore.results

import app.explore.filter.ExploreFilterProvider
import app.explore.filter.ExploreRepositoryImpl
import app.filtersort.SortOption
import app.plan4.WorkoutOverviewDataModel
import com.gartedor.fitness.ui.explore.filter.data.ExploreFilter

class ResultsWorkoutsUseCase(repository: ExploreRepositoryImpl) {

    /**
     * The repository is reached only through its `ExploreFilterProvider` type, so only
     * `getFilteredWorkouts` is used here.
     */
    val filterProvider: ExploreFilterProvider = repository

    suspend fun getWorkouts(
        filters: List<ExploreFilter>,
        sortBy: SortOption,
    ): List<WorkoutOverviewDataModel> {
        return filterProvider.getFilteredWorkouts(filters).let { results ->
            when (sortBy) {
                SortOption.NEWEST -> results.sortedByDescending { it.updatedAt }
                SortOption.OLDEST -> results.sortedBy { it.updatedAt }
                // Equal durations are ordered by level ascending, then by name ignoring case.
                SortOption.SHORTEST -> results.sortedWith(
                    compareBy<WorkoutOverviewDataModel> { it.duration }
                        .thenBy { it.level }
                        .thenBy(String.CASE_INSENSITIVE_ORDER) { it.name },
                )

                // Only the duration is reversed: ties still go by ascending level, then by A-to-Z
                // name.
                SortOption.LONGEST -> results.sortedWith(
                    compareByDescending<WorkoutOverviewDataModel> { it.duration }
                        .thenBy { it.level }
                        .thenBy(String.CASE_INSENSITIVE_ORDER) { it.name },
                )

                // Ignoring case puts "apple" before "Banana". A plain string compare would put it
                // after.
                SortOption.A2Z -> results.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
                SortOption.Z2A -> results.sortedWith(compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.name })
            }
        }
    }
}
