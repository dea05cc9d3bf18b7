/*
 * Applies a DoubleBuffer of metadata changes by upserting its primary side and then deleting its
 * secondary side, skipping buffers where both sides are empty; subclasses supply the storage
 * operations and may override runSync.
 */
package sync

import app.contentsync.DoubleBuffer

abstract class MetadataSync {
    abstract suspend fun upsertEntities(entities: ArrayList<String>)
    abstract suspend fun insertAll(entity: List<String>): List<MetaDataEntity>?
    abstract suspend fun updateContentType(contentType: String): MetaDataEntity?
    abstract suspend fun deleteEntities(entities: ArrayList<MetaDataEntity>)

    private suspend fun sync(it: DoubleBuffer<MetaDataEntity>){
        upsertEntities(it.primary)
        deleteEntities(it.secondary)
    }

    open suspend fun runSync(
        it: DoubleBuffer<MetaDataEntity>
    ) {
        sync(it)
    }

    suspend fun syncIfNeeded(
        it: DoubleBuffer<MetaDataEntity>
    ) {
        // The buffer is skipped only when both sides are empty; a buffer holding only deletions
        // still syncs.
        if (it.primary.isEmpty() && it.secondary.isEmpty()) return
        runSync(it)
    }
}
