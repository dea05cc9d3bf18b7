package app.query

/**
 * Runs builder against a fresh SqlQueryBuilder and wraps the resulting SQL text in G3.a_2.
 */
inline fun build(builder: SqlQueryBuilder.() -> Unit): G3.a_2 {
    val sqlBuilder = SqlQueryBuilder()
    builder(sqlBuilder)
    val sql = sqlBuilder.sql.toString()
    return G3.a_2(sql)
}
