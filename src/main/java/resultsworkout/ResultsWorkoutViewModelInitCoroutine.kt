/*
 * Initialises the results view model. It finds the primary filter on the view model's IO
 * dispatcher, applies it with a default sort order, then loads workouts without refresh.
 */
package resultsworkout

import app.filtersort.SortOption
import com.gartedor.fitness.ui.explore.results.workouts.view.ResultsWorkoutViewModel
import kotlinx.coroutines.withContext

class ResultsWorkoutViewModelInitCoroutine(private val viewModel: ResultsWorkoutViewModel) {

    suspend operator fun invoke() {
        val primaryFilter = withContext(viewModel.ioDispatcher) { SetUpPrimaryFilterCoroutine(viewModel).invoke() }
        // When no filter is found, primaryFilter and sortOption keep their earlier values.
        primaryFilter?.also { filter ->
            viewModel.primaryFilter = filter
            // Default sort order depends on the position of the primary filter's type
            viewModel.sortOption = when (filter.filterType.ordinal) {
                3, 5, 6 -> SortOption.SHORTEST
                4 -> SortOption.LONGEST
                else -> SortOption.NEWEST
            }
        }
        viewModel.updateStateWithWorkouts(refresh = false)
    }
}
