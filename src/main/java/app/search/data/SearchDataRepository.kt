/*
 * Declares a suspending search that turns one query string into a SearchResult.
 */
package app.search.data

interface SearchDataRepository {
    suspend fun performSearch(query : String) : SearchResult
}
