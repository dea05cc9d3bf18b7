package app.obvavex

/**
 * Subclasses provide storage. syncChanges can be overridden, and by default it goes through
 * performSync.
 */
abstract class DrataVioSyncer {

    abstract suspend fun insertEntities(entities: ArrayList<String>)
    abstract suspend fun deleteEntities(entities: ArrayList<DrataVioWorkoutEntity>)
    abstract suspend fun loadWorkouts(ids: List<String>): List<DrataVioWithAssetsAndType>
    abstract suspend fun loadHeroVideo(url: String): DrataVioWorkoutEntity?
    abstract suspend fun loadImage(url: String): DrataVioWithAssetsAndType?
    open suspend fun syncChanges(changes: app.contentsync.DoubleBuffer<DrataVioWorkoutEntity>) = performSync(
        syncer = this,
        changes = changes,
    )

    // skips the sync when there is nothing to insert or delete
    suspend fun syncIfNotEmpty(changes: app.contentsync.DoubleBuffer<DrataVioWorkoutEntity>) {
        if (changes.primary.isEmpty() && changes.secondary.isEmpty()) {
            return
        }
        syncChanges(changes)
    }

    companion object {
        suspend fun performSync(
            syncer: DrataVioSyncer,
            changes: app.contentsync.DoubleBuffer<DrataVioWorkoutEntity>
        ) {
            // The primary buffer is inserted before the secondary buffer is deleted.
            syncer.insertEntities(changes.primary)
            syncer.deleteEntities(changes.secondary)
        }
    }
}
