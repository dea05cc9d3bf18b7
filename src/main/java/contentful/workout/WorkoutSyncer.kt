package contentful.workout

import app.contentsync.DoubleBuffer

abstract class WorkoutSyncer {

    suspend fun syncIfChanged(buffer: DoubleBuffer<WorkoutFormatEntity>) {
        // When both buffers are empty, no subclass write method is called.
        if (buffer.primary.isEmpty() && buffer.secondary.isEmpty()) return
        syncItems(buffer)
    }

    /**
     * The primary buffer is upserted before the secondary buffer is inserted.
     */
    open suspend fun syncItems(buffer: DoubleBuffer<WorkoutFormatEntity>) {
        upsertEntries(items = buffer.primary)
        insertEntries(items = buffer.secondary)
    }

    abstract suspend fun upsertEntries(items: ArrayList<WorkoutFormatEntity>)

    abstract suspend fun deleteEntries(items: ArrayList<WorkoutFormatEntity>)

    abstract suspend fun insertEntries(items: ArrayList<WorkoutFormatEntity>)
}
