package app.search.query

import com.gartedor.fitness.ui.search.view.viewmodel.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body started by the search text listener: searches for the view model's current query
 * and publishes the result. completion is the launch's continuation (null when handed to launch).
 */
class SearchContinuation(
    val viewModel: SearchViewModel,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.publishResults(viewModel.useCase.performSearch(viewModel.query))
    }
}
