/*
 * Builds a raw SELECT statement in a StringBuilder that starts as "SELECT * FROM", and each call
 * appends one piece in call order. Callers add the table name, WHERE and other terms through
 * appendTerm. String values are inlined as double-quoted literals.
 */
package app.query

class SqlQueryBuilder {
    val sql = StringBuilder()

    init {
        // The table name must follow through appendTerm, which pads it with spaces.
        sql.append("SELECT * FROM")
    }

    fun appendAnd() {
        // Skips the AND directly after another AND or a WHERE. No spaces are added, because the
        // terms on each side pad themselves.
        if (sql.toString().trimEnd().takeLast(3) != "AND" && sql.toString().trimEnd().takeLast(5) != "WHERE") {
            sql.append("AND")
        }
    }

    fun appendLikeAny(columnName: String, list: List<String>) {
        sql.append("(")
        list.forEachIndexed { index, n ->
            appendLike(n, columnName)
            // Example: for ["a","b"] on column name, this gives ( name LIKE ("%a%") OR name LIKE
            // ("%b%") ). An empty list gives ().
            if (index != list.lastIndex) appendOr()
        }
        sql.append(")")
    }

    fun appendIn(columnName: String, list: List<String>) {
        // embedded double quotes are doubled so a value cannot close the literal
        sql.append(" $columnName in (${list.joinToString(separator = "\",\"", prefix = "\"", postfix = "\"") { it.replace("\"", "\"\"") }}) ")
    }

    fun appendTerm(name: String) {
        sql.append(" $name ")
    }

    fun appendLike(n: String?, columnName: String) {
        val escaped = n?.replace("\"", "\"\"")
        sql.append(" $columnName LIKE (\"%$escaped%\") ")
    }

    fun appendOr() {
        if (sql.toString().trimEnd().takeLast(2) != "OR" && sql.toString().trimEnd().takeLast(5) != "WHERE") {
            sql.append("OR")
        }
    }
}
