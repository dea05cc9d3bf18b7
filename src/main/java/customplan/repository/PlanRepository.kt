/*
 * Storage interface for custom plans and their days. Reads come as one-shot suspend calls, a
 * non-suspend getPlanById, or Flows for observing. Writes cover archiving, deleting, restoring,
 * reordering and removing days, and sharePlan reports its result through a callback; close
 * releases the store.
 */
package customplan.repository

import app.customplan.CustomPlanEntity
import app.goal.SortOrder
import com.gartedor.fitness.common.model.MutableCustomPlan
import kotlinx.coroutines.flow.Flow

interface PlanRepository {
    suspend fun getPlan(planId: String): CustomPlanEntity?
    fun observePlan(planId: String): Flow<CustomPlanEntity?>
    suspend fun observePlans(sortedBy: SortOrder): Flow<List<CustomPlanEntity?>>
    suspend fun loadAllPlans(): List<CustomPlanEntity>
    suspend fun loadPlan(planId: String): CustomPlanEntity?
    fun close()
    suspend fun archivePlan(planId: String)
    /**
     * This is not a suspend function, so it runs on the calling thread.
     */
    fun getPlanById(id: String): CustomPlanEntity?
    suspend fun deletePlan(planId: String)
    suspend fun restorePlan(planId: String)
    suspend fun clearDays(planId: String)
    suspend fun changeDayOrder(planId: String, dayIndexFrom: Int, dayIndexTo: Int)
    suspend fun deleteDay(planId: String, dayId: String)
    fun sharePlan(plan: MutableCustomPlan, resultCallback: (success: Boolean) -> Unit)
}
