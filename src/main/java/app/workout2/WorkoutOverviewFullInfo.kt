/*
 * Pairs a workout overview with its author and plan, either of which may be null.
 */
package app.workout2

import app.author.AuthorEntity
import app.plan2.PlanEntity

data class WorkoutOverviewFullInfo(
    val workoutOverviewEntity: WorkoutOverviewEntity,
    val author: AuthorEntity?,
    val plan: PlanEntity?
)
