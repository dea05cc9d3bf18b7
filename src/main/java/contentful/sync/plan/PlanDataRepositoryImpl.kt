/*
 * Builds plan previews and full plan models by loading plan rows from planDao and converting them.
 * Every preview path converts each row with toPlanPreviewDataModel, passing getPlanGoal so each
 * goal is resolved by its own id. getPlan instead hands the plan with assets and six lookup
 * functions to WorkoutPlanMapper.loadWorkoutPlan. Only the search path catches errors.
 */
package contentful.sync.plan

import app.author.AuthorSyncer
import app.data.restday.RestDayStore
import app.followalong.difficulty.WorkoutSyncRepository
import app.obvavex.FollowAlongSyncer
import app.plan2.PlanSyncer
import app.plan2.WorkoutPlanMapper
import app.plan3.ContentfulSyncer
import app.plan4.PlanDataModel
import app.plan4.PlanPreviewDataModel
import app.plan4.toPlanPreviewDataModel
import app.query.build
import app.workout.data.CommunityWorkoutRepository
import kotlin.coroutines.cancellation.CancellationException

class PlanDataRepositoryImpl(
    private val planDao: PlanSyncer,
    private val planGoal: ContentfulSyncer,
    private val authorDao: AuthorSyncer,
    private val workoutDao: WorkoutSyncRepository,
    private val restDayDao: RestDayStore,
    private val followAlongsDao: FollowAlongSyncer,
    private val communityWorkoutDao: CommunityWorkoutRepository
) : PlanRepository {

    override suspend fun getPlanPreview(planId: String): PlanPreviewDataModel? {
        // An unknown id returns null before any goal lookup runs.
        val plan = planDao.getPlan(planId) ?: return null

        return plan.toPlanPreviewDataModel(
            ::getPlanGoal
        )
    }

    override suspend fun getPlansByFilters(
        goalId: List<String>,
        level: List<String>,
        daysPerWeek: List<Int>
    ): List<PlanPreviewDataModel> {
        val query = PlanFilterQuery(goalId,level,daysPerWeek)

        // mapNotNull drops rows whose conversion yields null, so the list can be shorter than the
        // rows the query matched.
        return planDao.getPlansWithImage(query.build())
            .mapNotNull { it.toPlanPreviewDataModel(::getPlanGoal) }
    }

    override suspend fun getPlan(planId: String): PlanDataModel? {
        val plan = planDao.getPlanWithAssets(planId) ?: return null
        // The lookups are passed as function references, so the mapper decides when they run and
        // with which ids.
        val planDataModel = WorkoutPlanMapper.loadWorkoutPlan(
            plan,
            ::getAuthor,
            ::getPlanGoal,
            ::getWorkouts,
            ::getFollowAlongWorkOuts,
            ::getCommunityWorkouts,
            ::getRestDays
        )

        return planDataModel
    }


    override suspend fun getPlanPreviews(planIds: List<String>): List<PlanPreviewDataModel> {
        return planDao.getPlans(planIds)
            .mapNotNull { it.toPlanPreviewDataModel(::getPlanGoal) }
    }

    override suspend fun searchPlanPreviews(
        query: String,
        languages: ArrayList<String>
    ): List<PlanPreviewDataModel> {
        return try {
            val searchQuery = PlanNameQuery(query,languages)

            planDao.getPlansWithImage(searchQuery.build())
                .mapNotNull { it.toPlanPreviewDataModel(::getPlanGoal) }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // Any other failure, from building the query or from the DAO, becomes an empty list,
            // the same result as no match.
            emptyList()
        }
    }

    override suspend fun getPlanPreviewFromWorkoutId(workoutId: String): PlanPreviewDataModel? {
        // The id is wrapped in percent signs, so "w12" is passed as "%w12%", and at most one
        // preview comes back.
        return planDao.getPlansByWorkout("%${workoutId}%")?.toPlanPreviewDataModel(::getPlanGoal)
    }

    /**
     * The single id is wrapped in a one-element list, and the first result is returned, or null if
     * the call returns nothing.
     */
    suspend fun getAuthor(id: String) = authorDao.deleteStaleAuthors(listOf(id)).firstOrNull()

    suspend fun getPlanGoal(id: String) = planGoal.deleteStale(listOf(id)).firstOrNull()

    private suspend fun getWorkouts(ids: List<String>) = workoutDao.loadWorkoutsAndContent(ids)

    private suspend fun getRestDays(ids: List<String>) = restDayDao.fetchEntities(ids)

    private suspend fun getFollowAlongWorkOuts(ids: List<String>) = followAlongsDao.loadWorkouts(ids)

    private suspend fun getCommunityWorkouts(ids: List<String>) = communityWorkoutDao.fetchWorkoutsByIds(ids)
}
