/*
 * Loads the featured authors for the workouts tab and wraps each one as image data.
 */
package explore.usecase

import app.explore.adapter.ExploreImageData
import app.explore.filter.ExploreFilterMapper
import app.explore.filter.ExploreRepositoryImpl
import app.resources.AndroidStringProvider
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel

class ExploreWorkoutUseCase(
    private val repository: ExploreRepositoryImpl,
    private val resourcesHelper: AndroidStringProvider
) {

    /** Builds the results filters of the workouts tab's categories. */
    val filterMapper = ExploreFilterMapper(resourcesHelper)

    suspend fun getFeaturedAuthors(): List<ExploreImageData<AuthorImageDataModel>> {
        val savedFilters = repository.getFeaturedAuthors()
        // Each item carries the author model, its image and its name with every space turned into
        // a line break, so "Ann Lee" becomes "Ann\nLee".
        return savedFilters.map { ExploreImageData(it, it.image, it.name.replace(" ", "\n")) }
    }
}
