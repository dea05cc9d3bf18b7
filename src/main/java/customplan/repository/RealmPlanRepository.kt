/*
 * Implements PlanRepository by forwarding each call one-to-one to a SavedCustomProgrammeFacade,
 * with no caching, thread switching or mapping of its own. Callers choose the dispatcher, as the
 * launches on IO in the plan screen's listeners do.
 */
package customplan.repository

import app.customplan.CustomPlanEntity
import app.goal.SortOrder
import app.savedplan.RealmSavedCustomProgrammeFacadeImpl
import app.savedplan.SavedCustomProgrammeFacade
import com.gartedor.fitness.common.model.MutableCustomPlan
import kotlinx.coroutines.flow.Flow

class RealmPlanRepository(
    realmSavedCustomProgrammeFacade: RealmSavedCustomProgrammeFacadeImpl
) : PlanRepository {

    /**
     * The facade is held through its interface type, so only SavedCustomProgrammeFacade methods
     * are reachable here.
     */
    private val realmFacade: SavedCustomProgrammeFacade = realmSavedCustomProgrammeFacade

    override fun close() {
        realmFacade.close()
    }

    /**
     * getPlan and loadPlan both end in getPlanById, so they return the same result.
     */
    override suspend fun getPlan(planId: String): CustomPlanEntity? =
        realmFacade.getPlanById(planId)

    override fun observePlan(planId: String): Flow<CustomPlanEntity?> =
        realmFacade.observePlan(planId)

    override suspend fun observePlans(sortedBy: SortOrder): Flow<List<CustomPlanEntity?>> =
        realmFacade.observePlans(sortedBy)

    override suspend fun loadAllPlans(): List<CustomPlanEntity> =
        realmFacade.getPlans()

    override suspend fun loadPlan(planId: String): CustomPlanEntity? =
        realmFacade.getPlanById(planId)

    /**
     * Archiving is passed to the facade's planProgress.
     */
    override suspend fun archivePlan(planId: String) {
        realmFacade.planProgress(planId)
    }

    /**
     * This uses the facade's getPlanSync rather than getPlanById.
     */
    override fun getPlanById(id: String): CustomPlanEntity? =
        realmFacade.getPlanSync(id)

    override suspend fun deletePlan(planId: String) {
        realmFacade.deletePlan(planId)
    }

    /**
     * Restoring is passed to the facade's updateActiveCustomPlan.
     */
    override suspend fun restorePlan(planId: String) {
        realmFacade.updateActiveCustomPlan(planId)
    }

    /**
     * Clearing days is passed to the facade's deletePlanAndUpdateActivePlan.
     */
    override suspend fun clearDays(planId: String) {
        realmFacade.deletePlanAndUpdateActivePlan(planId)
    }

    /**
     * The indexes pass through unchanged, so their range rules are whatever the facade enforces.
     */
    override suspend fun changeDayOrder(planId: String, dayIndexFrom: Int, dayIndexTo: Int) {
        realmFacade.changePlanOrder(planId, dayIndexFrom, dayIndexTo)
    }

    override suspend fun deleteDay(planId: String, dayId: String) {
        realmFacade.deleteDayFromCustomPlan(planId, dayId)
    }

    /**
     * Sharing is passed to updatePlan, and resultCallback is handed over unchanged.
     */
    override fun sharePlan(plan: MutableCustomPlan, resultCallback: (success: Boolean) -> Unit) {
        realmFacade.updatePlan(plan, resultCallback)
    }
}
