/*
 * Loads all authors from the repository, sorts them by name with AuthorImageComparator, and maps
 * the sorted list into athlete summaries for the adapter.
 */
package app.creators

import app.author.repository.AuthorDataRepository
import app.author.repository.AuthorDataRepositoryImpl
import app.explore.adapter.AthleteAdapter
import explore.usecase.AuthorMapper

class CreatorsUseCase(
    authorDataRepository: AuthorDataRepositoryImpl
) {
    private val authorRepository: AuthorDataRepository = authorDataRepository

    suspend fun getAuthors(): List<AthleteAdapter.AthleteSummary> {
        val allAuthors = authorRepository.getAllAuthors()
        val sortedAuthors =
            allAuthors.sortedWith(AuthorImageComparator())
        return AuthorMapper.toAthleteModels(sortedAuthors)
    }
}
