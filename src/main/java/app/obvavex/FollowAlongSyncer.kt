/*
 * Base for storing follow-along workout changes. Subclasses supply the insert, delete and load
 * operations. syncChanges by default calls performSync, which inserts the primary buffer's entries
 * and then deletes the secondary buffer's. syncIfNotEmpty skips the call when both buffers are
 * empty; because syncChanges is open, a subclass can choose how the two steps are grouped.
 */
package app.obvavex

abstract class FollowAlongSyncer {

    abstract suspend fun insertEntities(entities: ArrayList<String>)
    abstract suspend fun deleteEntities(entities: ArrayList<FollowAlongWorkoutEntity>)
    abstract suspend fun loadWorkouts(ids: List<String>): List<FollowAlongWithAssetsAndType>
    abstract suspend fun loadHeroVideo(url: String): FollowAlongWorkoutEntity?
    abstract suspend fun loadImage(url: String): FollowAlongWithAssetsAndType?
    open suspend fun syncChanges(changes: app.contentsync.DoubleBuffer<FollowAlongWorkoutEntity>) = performSync(
        syncer = this,
        changes = changes,
    )

    // skips the sync when there is nothing to insert or delete
    suspend fun syncIfNotEmpty(changes: app.contentsync.DoubleBuffer<FollowAlongWorkoutEntity>) {
        if (changes.primary.isEmpty() && changes.secondary.isEmpty()) {
            return
        }
        syncChanges(changes)
    }

    companion object {
        /**
         * The order is fixed: insertEntities completes before deleteEntities starts.
         */
        suspend fun performSync(
            syncer: FollowAlongSyncer,
            changes: app.contentsync.DoubleBuffer<FollowAlongWorkoutEntity>
        ) {
            syncer.insertEntities(changes.primary)
            syncer.deleteEntities(changes.secondary)
        }
    }
}
