/*
 * Runs a builder block on a fresh SqlQueryBuilder and wraps the accumulated text as a
 * SimpleSQLiteQuery with no bind arguments.
 */
package app.query

import androidx.sqlite.db.SimpleSQLiteQuery

inline fun build(builder: SqlQueryBuilder.() -> Unit): SimpleSQLiteQuery {
    val sqlBuilder = SqlQueryBuilder()
    builder(sqlBuilder)
    val sql = sqlBuilder.sql.toString()
    return SimpleSQLiteQuery(sql)
}
