/*
 * Holds the results of one search in separate athlete, plan and workout lists.
 */
package app.search2

data class SearchResult(
    val athletes: List<SearchResultItem>,
    val plans: List<SearchResultItem>,
    val workouts: List<SearchResultItem>,
)
