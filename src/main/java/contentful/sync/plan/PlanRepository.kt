package contentful.sync.plan

import app.plan4.PlanDataModel
import app.plan4.PlanPreviewDataModel

/**
 * Plans from the content database: previews for lists and search, and a whole plan with its days.
 */
interface PlanRepository {
    suspend fun getPlanPreview(planId: String): PlanPreviewDataModel?

    suspend fun getPlansByFilters(
        goalId: List<String>,
        level: List<String>,
        daysPerWeek: List<Int>
    ): List<PlanPreviewDataModel>

    suspend fun getPlan(planId: String): PlanDataModel?

    suspend fun getPlanPreviews(planIds: List<String>): List<PlanPreviewDataModel>

    suspend fun searchPlanPreviews(query: String, languages: ArrayList<String>): List<PlanPreviewDataModel>

    suspend fun getPlanPreviewFromWorkoutId(workoutId: String): PlanPreviewDataModel?
}
