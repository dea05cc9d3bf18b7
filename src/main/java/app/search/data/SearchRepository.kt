package app.search.data

import app.goal.Gender
import app.workout2.ContentType

interface SearchRepository {
    fun getUserSettings(): Gender
    fun getRecentSearches(): ArrayList<String>
    fun saveRecentSearches(recentSearches: List<String>)
    fun clearRecentSearches()
    /**
     * The result may be null, so callers must handle a search with no result.
     */
    suspend fun searchContent(query: String): SearchResult?
    suspend fun getWorkoutOverview(workoutUuId: String): ContentType?

    /** The content type of the workout with this id, as getWorkoutOverview gives it. */
    suspend fun getContentType(workoutUuId: String): ContentType? = getWorkoutOverview(workoutUuId)
}
