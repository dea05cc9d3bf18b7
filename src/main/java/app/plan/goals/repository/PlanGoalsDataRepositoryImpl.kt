package app.plan.goals.repository

import app.plan3.ContentfulSyncer
import app.plan3.toPlanGoalDataModel
import app.plan4.PlanGoalDataModel

/**
 * Reads the plan goals through the goal DAO and maps each goal and its image to the data model.
 */
class PlanGoalsDataRepositoryImpl(
    private val planGoalDao: ContentfulSyncer,
) : PlanGoalsRepository {

    override suspend fun getPlanGoals(): List<PlanGoalDataModel> =
        planGoalDao.getAllPlanGoals().mapNotNull { it.toPlanGoalDataModel() }

    override suspend fun getPlanGoals(ids: List<String>): List<PlanGoalDataModel> =
        planGoalDao.deleteStale(ids).mapNotNull { it.toPlanGoalDataModel() }
}
