/*
 * Fetches all authors from the view model's repository and passes the list, with the application,
 * to AuthorImageCacher for image caching.
 */
package app.ui.main

import com.gartedor.fitness.ui.MainViewModel
import kotlinx.coroutines.CoroutineScope
import workout.session.AuthorImageCacher

class PreloadAuthorImagesCoroutine(
    private val model: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val authorRepository = model.authorDataRepository
        val list = authorRepository.getAllAuthors()
        AuthorImageCacher.cacheAuthorImages(model.application, list)
    }
}
