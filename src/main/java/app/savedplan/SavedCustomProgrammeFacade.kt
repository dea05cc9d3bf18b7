/*
 * Declares the saved custom plan operations, all working in terms of CustomPlanEntity. getPlan and
 * getPlanSync are plain calls, observePlans and observePlan return flows, and the rest suspend.
 * Several members overlap: findPlan with getPlanById, loadPlan with getPlanByName, and
 * activatePlan with updateActiveCustomPlan.
 */
package app.savedplan

import app.customplan.CustomPlanEntity
import app.goal.SortOrder
import com.gartedor.fitness.common.model.MutableCustomPlan

interface SavedCustomProgrammeFacade {
    fun observePlans(sortOrder: SortOrder): MappedPlanListFlow

    /**
     * Despite the parameter name, the implementation looks the plan up by id.
     */
    suspend fun findPlan(name: String): CustomPlanEntity?

    suspend fun loadPlan(name: String): CustomPlanEntity?

    fun getPlan(name: String): CustomPlanEntity?

    suspend fun getPlans(): List<CustomPlanEntity>

    suspend fun getPlanById(planId: String): CustomPlanEntity?

    suspend fun getPlanByName(name: String): CustomPlanEntity?

    suspend fun deletePlan(name: String)

    fun observePlan(name: String): MappedPlanFlow

    fun getPlanSync(id: String): CustomPlanEntity?

    /**
     * Returns its outcome as a Result, unlike updatePlan, which uses a callback.
     */
    fun savePlan(plan: CustomPlanInput): Result<Unit>

    /**
     * The outcome reaches onResult as a Boolean instead of being returned.
     */
    fun updatePlan(plan: MutableCustomPlan, onResult: (Boolean) -> Unit)

    suspend fun deletePlanAndUpdateActivePlan(planId: String)

    suspend fun updateActiveCustomPlan(planId: String)

    suspend fun changePlanOrder(planId: String, dayFromIndex: Int, dayToIndex: Int)

    suspend fun planProgress(planId: String)

    suspend fun deleteDayFromCustomPlan(planId: String, dayId: String)

    suspend fun activatePlan(name: String)

    suspend fun resetPlan(name: String)

    suspend fun completePlan(name: String)

    suspend fun updateCompletedDays(name: String, numberOfDays: Int, numberOfCompletedDays: Int)

    suspend fun renamePlan(
        oldName: String,
        newName: String
    )

    /**
     * The implementation closes its queries and its worker thread once the work queued ahead of it
     * has finished.
     */
    fun close()
}
