package app.plan.goals.repository

import app.plan4.PlanGoalDataModel

/**
 * Plan goals from the content database, each with its image; goals without an image are left out.
 */
interface PlanGoalsRepository {
    /** Every goal. */
    suspend fun getPlanGoals(): List<PlanGoalDataModel>

    /** The goals with these ids; unknown ids are skipped. */
    suspend fun getPlanGoals(ids: List<String>): List<PlanGoalDataModel>
}
