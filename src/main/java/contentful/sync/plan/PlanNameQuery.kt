package contentful.sync.plan

import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * Plans whose name contains the search text, or that are by one of the given authors. Values are
 * bound as query arguments.
 */
class PlanNameQuery(
    private val query: String,
    private val authorIds: List<String>
) {
    fun build(): SimpleSQLiteQuery {
        val byAuthor = if (authorIds.isEmpty()) "" else
            " OR authorId IN (${authorIds.joinToString(",") { "?" }})"
        val args: Array<Any> = (listOf("%$query%") + authorIds).toTypedArray()
        return SimpleSQLiteQuery("SELECT * FROM `Plan` WHERE name LIKE ?$byAuthor", args)
    }
}
