/*
 * Base class for applying a double buffer of workout format changes. Subclasses supply fetch,
 * delete and insert against their store. syncIfChanged calls syncItems, whose default goes through
 * syncBatch, and only when at least one buffer holds items.
 */
package contentful.workout

import app.contentsync.DoubleBuffer

abstract class WorkoutSyncer {

    suspend fun syncIfChanged(buffer: DoubleBuffer<WorkoutFormatEntity>) {
        // When both buffers are empty, neither deleteEntries nor insertEntries is called.
        if (buffer.primary.isEmpty() && buffer.secondary.isEmpty()) return
        syncItems(buffer)
    }

    /**
     * The primary ids are deleted before the secondary buffer is inserted.
     */
    open suspend fun syncItems(buffer: DoubleBuffer<WorkoutFormatEntity>) = syncBatch(this, buffer)

    abstract suspend fun fetchEntries(ids: ArrayList<String>): List<WorkoutFormatEntity>

    abstract suspend fun deleteEntries(items: ArrayList<String>)

    abstract suspend fun insertEntries(items: ArrayList<WorkoutFormatEntity>)

    companion object {
        @JvmStatic
        suspend fun syncBatch(dao: WorkoutSyncer, buffer: DoubleBuffer<WorkoutFormatEntity>) {
            dao.deleteEntries(items = buffer.primary)
            dao.insertEntries(items = buffer.secondary)
        }
    }
}
