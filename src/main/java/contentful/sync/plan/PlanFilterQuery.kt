package contentful.sync.plan

import androidx.sqlite.db.SimpleSQLiteQuery

/**
 * Plans whose goal, level and days per week are among the chosen ones; an empty list leaves that
 * column unfiltered. Values are bound as query arguments.
 */
class PlanFilterQuery(
    private val goalIds: List<String>,
    private val levels: List<String>,
    private val daysPerWeek: List<Int>
) {
    fun build(): SimpleSQLiteQuery {
        val terms = mutableListOf<String>()
        val args = mutableListOf<Any>()
        fun anyOf(column: String, values: List<Any>) {
            if (values.isEmpty()) return
            terms += "$column IN (${values.joinToString(",") { "?" }})"
            args.addAll(values)
        }
        anyOf("goalId", goalIds)
        anyOf("lower(level)", levels.map { it.lowercase() })
        anyOf("numberOfDays", daysPerWeek)
        val where = if (terms.isEmpty()) "" else " WHERE " + terms.joinToString(" AND ")
        return SimpleSQLiteQuery("SELECT * FROM `Plan`$where", args.toTypedArray())
    }
}
