package app.dratavio.workouttype

import app.contentsync.DoubleBuffer

abstract class SyncProcessor {
    /**
     * Upserts the primary buffer before removing the secondary buffer's items.
     */
    open suspend fun performSync(buffer: DoubleBuffer<WorkoutTypeEntity>){
        upsertItems(items = buffer.primary)
        removeItems(items = buffer.secondary)
    }
    suspend fun syncIfChanged(buffer: DoubleBuffer<WorkoutTypeEntity>) {
        val primaryIsEmpty = buffer.primary.isEmpty()
        val secondaryIsEmpty = buffer.secondary.isEmpty()
        // Returns early when both buffers are empty, so performSync and its overrides never run
        // for a no-op.
        if (primaryIsEmpty && secondaryIsEmpty) return
        performSync(buffer)
    }
    abstract suspend fun upsertItems(items: ArrayList<WorkoutTypeEntity>)

    abstract suspend fun fetchPage(pageUrl: String) : List<WorkoutTypeEntity>
    abstract suspend fun updateItems(
        items: ArrayList<WorkoutTypeEntity>
    )
    abstract suspend fun removeItems(items: ArrayList<WorkoutTypeEntity>)

}
