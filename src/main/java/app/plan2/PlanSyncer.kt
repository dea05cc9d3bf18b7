package app.plan2

import app.contentsync.DoubleBuffer
import androidx.sqlite.db.SupportSQLiteQuery as Query2

abstract class PlanSyncer() {

    abstract suspend fun insertPlans(planList: ArrayList<PlanEntity>)

    abstract suspend fun removePlans(planList: ArrayList<String>)

    abstract suspend fun getPlanWithAssets(id: String): PlanAndAssets?

    abstract suspend fun getPlan(id: String): PlanAndImage?

    abstract suspend fun getPlans(ids: List<String>): List<PlanAndImage>

    abstract suspend fun getPlansByWorkout(pattern: String): PlanAndImage?

    abstract suspend fun getPlansWithImage(query: Query2): List<PlanAndImage>

    abstract suspend fun deletePlans(planIds: ArrayList<String>)

    abstract suspend fun getAllPlans(): List<PlanEntity>

    /** Every plan in the content database. */
    suspend fun getAll(): List<PlanEntity> = getAllPlans()

    suspend fun syncChanges(planBuffer: DoubleBuffer<PlanEntity>) {
        // Nothing to insert or remove, so performSync is never reached.
        if (planBuffer.primary.isEmpty() && planBuffer.secondary.isEmpty()) {
            return
        }
        performSync(planBuffer)
    }

    open suspend fun performSync(planBuffer: DoubleBuffer<PlanEntity>) {
        // The primary ids are removed first, then the secondary plans are inserted.
        removePlans(planBuffer.primary)
        insertPlans(planBuffer.secondary)
    }
}
