/*
 * Builds the WHERE clause of a workoutoverview query from the search filter lists, writing
 * straight into the SqlQueryBuilder it is invoked with. Each non-empty list adds one AND-joined
 * condition, so a workout must satisfy every list that is given. Within the duration and
 * workout-type lists, the alternatives are joined with OR inside parentheses. Empty lists add
 * nothing, so when every list is empty all rows match.
 */
package app.workout.search

import app.query.SqlQueryBuilder

class WorkoutFiltersQueryBuilder(
    private val filterProgram: List<String>,
    private val filterLevel: List<String>,
    private val filterDuration: List<Int>,
    private val equipmentFilters: List<String>,
    private val filterBodyAreas: List<String>,
    private val workoutEnvironmentSlug: List<String>,
    private val workoutFilterType: List<List<Int>>,
    private val repository: WorkoutOverviewDataRepositoryImpl
) : (SqlQueryBuilder) -> Unit {
    override fun invoke(queryBuilder: SqlQueryBuilder) {
        queryBuilder.appendTerm("workoutoverview")

        queryBuilder.sql.append("WHERE 1=1 ")

        // Every filter starts with AND, because WHERE is followed by an always-true condition.
        if (filterProgram.isNotEmpty()) {
            queryBuilder.appendAnd()
            queryBuilder.appendLikeAny("workoutTypeSlugs", filterProgram)
        }
        if (filterLevel.isNotEmpty()) {
            queryBuilder.appendAnd()
            queryBuilder.appendLikeAny("level", filterLevel)
        }
        if (filterDuration.isNotEmpty()) {
            queryBuilder.appendAnd()
            // The parentheses keep the ORed ranges together, so the surrounding ANDs apply to the
            // whole group. For [30, 40] the group holds 16 <= duration <= 30, or 11 <= duration <=
            // 40.
            queryBuilder.sql.append("(")
            filterDuration.forEachIndexed { index, duration ->
                // Standard durations cover the 14 minutes below them, any other value the 29 minutes below it
                queryBuilder.sql.append(" duration >= ${duration.let {
                    if (it == 15 || it == 30 || it == 45 || it == 60) it - 14 else it - 29
                }} ")
                queryBuilder.appendAnd()
                queryBuilder.sql.append(" duration <= $duration ")
                // OR goes only between ranges, never after the last one, so the group closes
                // cleanly.
                if (index != filterDuration.size - 1) queryBuilder.appendOr()
            }
            queryBuilder.sql.append(")")
        }
        if (equipmentFilters.isNotEmpty()) {
            queryBuilder.appendAnd()
            queryBuilder.appendLikeAny("equipmentSlugs", equipmentFilters)
        }
        if (filterBodyAreas.isNotEmpty()) {
            queryBuilder.appendAnd()
            queryBuilder.appendLikeAny("bodyAreaSlugs", filterBodyAreas)
        }
        if (workoutEnvironmentSlug.isNotEmpty()) {
            queryBuilder.appendAnd()
            queryBuilder.appendLikeAny("workoutEnvironmentSlug", workoutEnvironmentSlug)
        }
        if (workoutFilterType.isNotEmpty()) {
            queryBuilder.appendAnd()
            queryBuilder.sql.append("(")
            // Each inner list becomes one appendLikeAny term on workoutType, with its Int codes
            // turned into strings. The terms are ORed, so a row needs to match only one inner
            // list.
            workoutFilterType.forEachIndexed { index, workoutType ->
                queryBuilder.appendLikeAny("workoutType", workoutType.map { it.toString() })
                if (index != workoutFilterType.lastIndex) queryBuilder.appendOr()
            }
            queryBuilder.sql.append(")")
        }
    }
}
