/*
 * Builds the athletes screen model: loads every author, sorts them by name, maps them to summaries
 * and adds a header and a count subtitle from string resources.
 */
package explore.usecase

import com.gartedor.fitness.R
import app.author.repository.AuthorDataRepositoryImpl
import app.resources.AndroidStringProvider
import com.gartedor.contentful.sync.datamodels.AuthorImageDataModel

class AthleteResultsUseCase(
    private val authorDataRepository: AuthorDataRepositoryImpl,
    private val resourcesHelper: AndroidStringProvider,
) {

    suspend fun getAuthors(): AthleteResultsDomainModel {
        val allAuthorModels = authorDataRepository.getAllAuthors()
        // sortedWith is stable, so authors with equal names keep the repository's order.
        val sortedByName = allAuthorModels.sortedWith(AuthorNameComparator())

        val athleteSummaries = AuthorMapper.toAthleteModels(sortedByName)

        return AthleteResultsDomainModel(
            athletes = athleteSummaries,
            title = resourcesHelper.getString(R.string.athletes_header),
            subtitle = resourcesHelper.getStringWithIntArg(R.string.athletes_count, allAuthorModels.size)
        )
    }

    class AuthorNameComparator: Comparator<AuthorImageDataModel> {
        override fun compare(a: AuthorImageDataModel, b: AuthorImageDataModel): Int = compareValues(a.name, b.name)
    }
}
