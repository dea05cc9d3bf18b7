/*
 * Coroutine body that looks up the content type for the item's id through the fragment's view
 * model repository. When a type is found, WorkoutNavigator opens the workout of that type with the
 * item's id; a null type skips navigation.
 */
package app.search.ui

import androidx.navigation.fragment.findNavController
import app.search2.SearchResultItem
import app.ui.collapse.WorkoutNavigator
import com.gartedor.fitness.ui.search.view.SearchFragment
import kotlinx.coroutines.CoroutineScope

class ShowSearchItemCoroutine(
    val fragment: SearchFragment,
    val searchResultItem: SearchResultItem
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.useCase.repository.getContentType(searchResultItem.id)
            ?.let { contentType ->
                WorkoutNavigator(fragment.findNavController()).openWorkoutByType(
                    contentType,
                    searchResultItem.id,
                    ""
                )
            }
    }
}
