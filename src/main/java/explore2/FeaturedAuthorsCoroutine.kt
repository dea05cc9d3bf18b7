/*
 * Asks the view model's use case for featured authors and assigns the result to the view model's
 * authors value.
 */
package explore2

import com.gartedor.fitness.ui.explore.viewmodel.ExploreWorkoutViewModel

class FeaturedAuthorsCoroutine(private val viewModel: ExploreWorkoutViewModel) {

    suspend fun invokeSuspend() {
        val authors = viewModel.authors
        authors.value = viewModel.useCase.getFeaturedAuthors()
    }

}
