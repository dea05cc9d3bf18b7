/*
 * Loads all authors from the view model's repository, then hands that list and the application to
 * AuthorImageCacher.
 */
package app.onboarding2

import com.gartedor.fitness.ui.onboarding.viewmodels.OnBoardingViewModel
import workout.session.AuthorImageCacher

internal class PreloadAuthorImagesCoroutine(private val viewModel: OnBoardingViewModel) {
    suspend fun run() {
        val authors = viewModel.authorDataRepository.getAllAuthors()
        AuthorImageCacher.cacheAuthorImages(viewModel.application, authors)
    }
}
