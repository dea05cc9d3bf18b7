/*
 * Query-building callback for workout overview text search, with the branch chosen by kind. With
 * kind 0 the payload is a WorkoutOverviewMatchCondition and the argument is the SqlQueryBuilder.
 * It matches the search text against name and ORs in each non-empty id, slug, body-area, equipment
 * and community-id list, so a row qualifies if any one condition holds. Any other kind treats the
 * payload as an Activity and finishes it.
 */
package app.workout.search

import app.query.SqlQueryBuilder
import android.app.Activity

class WorkoutOverviewQueryLambda(
    private val kind: Int,
    private val payload: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Both casts throw ClassCastException if the payload or argument has another type;
                // getWorkoutsFromQuery turns that into an empty list.
                val query = payload as WorkoutOverviewMatchCondition
                val queryBuilder = value as SqlQueryBuilder

                queryBuilder.appendTerm("workoutoverview")

                queryBuilder.sql.append("WHERE")
                queryBuilder.appendLike(query.query, "name")

                if (query.authorIds.isNotEmpty()) {
                    queryBuilder.appendOr()
                    queryBuilder.appendIn("authorId", query.authorIds)
                }

                if (query.planIds.isNotEmpty()) {
                    queryBuilder.appendOr()
                    queryBuilder.appendIn("planId", query.planIds)
                }

                if (query.typeSlugIds.isNotEmpty()) {
                    queryBuilder.appendOr()
                    queryBuilder.appendIn("workoutTypeSlugs", query.typeSlugIds)
                }
                if (!query.bodyArea.isNullOrEmpty()) {
                    queryBuilder.appendOr()
                    // The let checks bodyArea for null again because the property is read a second
                    // time after the isNullOrEmpty test.
                    query.bodyArea?.let { queryBuilder.appendLikeAny("bodyAreaSlugs", it) }
                }

                if (query.equipmentSlugs.isNotEmpty()) {
                    queryBuilder.appendOr()
                    queryBuilder.appendLikeAny("equipmentSlugs", query.equipmentSlugs)
                }

                if (query.communityWorkoutIds.isNotEmpty()) {
                    queryBuilder.appendOr()
                    queryBuilder.appendLikeAny("id", query.communityWorkoutIds)
                }
            }
            else -> {
                val activity = payload as Activity
                activity.finish()
            }
        }
    }
}
