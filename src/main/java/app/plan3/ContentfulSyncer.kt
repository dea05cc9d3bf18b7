/*
 * Base for syncing plan goals and their assets. Subclasses supply the storage operations, while
 * this class fixes the order of a sync and skips it when both buffers are empty.
 */
package app.plan3

import app.contentsync.DoubleBuffer
import asset.AssetEntity

abstract class ContentfulSyncer {

    suspend fun syncItems(items: DoubleBuffer<PlanGoalEntity>) {
        // Plan goals are written before assets, each from its own half of the buffer.
        upsertPlanGoals(items.primary)
        upsertAssets(items.secondary)
    }

    abstract suspend fun upsertPlanGoals(planGoals: ArrayList<String>)

    abstract suspend fun upsertAssets(assets: ArrayList<PlanGoalEntity>)

    abstract suspend fun saveAsset(asset: AssetEntity)

    suspend fun syncIfChanged(items: DoubleBuffer<PlanGoalEntity>) {
        // With both lists empty, sync is not called, so no upsert runs.
        if (items.primary.isEmpty() && items.secondary.isEmpty()) {
            // Nothing to sync.
            return
        }

        sync(items)
    }

    abstract suspend fun deleteStale(items: List<String>): List<PlanGoalAndImage>

    abstract suspend fun getAllPlanGoals(): List<PlanGoalAndImage>

    /**
     * Open so subclasses can wrap or replace a sync; the default just runs syncItems.
     */
    open suspend fun sync(items: DoubleBuffer<PlanGoalEntity>) {
        return syncItems(items)
    }
}
