package app.followalong.workouttype

import app.contentsync.DoubleBuffer

abstract class SyncProcessor {
    /**
     * Removes the primary buffer's ids before upserting the secondary buffer.
     */
    open suspend fun performSync(buffer: DoubleBuffer<WorkoutTypeEntity>){
        removeItems(items = buffer.primary)
        upsertItems(items = buffer.secondary)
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
        items: ArrayList<String>
    ): List<WorkoutTypeEntity>

    /** The workout types with the given ids. */
    suspend fun findByIds(ids: ArrayList<String>): List<WorkoutTypeEntity> = updateItems(ids)
    abstract suspend fun removeItems(items: ArrayList<String>)

    companion object {
        /**
         * The base sync of [syncer], for an override that runs it inside a transaction.
         */
        @JvmStatic
        suspend fun applySync(syncer: SyncProcessor, buffer: DoubleBuffer<WorkoutTypeEntity>) {
            syncer.removeItems(items = buffer.primary)
            syncer.upsertItems(items = buffer.secondary)
        }
    }
}
