package app.equipment

import app.contentsync.DoubleBuffer

abstract class EquipmentSyncer {

    suspend fun syncBatch(buffer: DoubleBuffer<WorkoutEquipmentEntity>) {
        // Skips invokeSync when neither list has items.
        if (buffer.primary.isEmpty() && buffer.secondary.isEmpty()) return
        invokeSync(buffer)
    }

    /**
     * Deletion runs first, so an item in both lists ends up upserted rather than deleted.
     */
    open suspend fun invokeSync(buffer: DoubleBuffer<WorkoutEquipmentEntity>) {
        // 1. Delete the primary items
        deleteItems(buffer.primary)

        // 2. Update or Create items
        upsertItems(buffer.secondary)
    }

    abstract suspend fun fetchByIds(ids: List<String>): List<WorkoutEquipmentEntity>

    suspend fun findByIds(ids: List<String>): List<WorkoutEquipmentEntity> = fetchByIds(ids)
    abstract suspend fun deleteItems(items: ArrayList<String>)
    abstract suspend fun upsertItems(items: ArrayList<WorkoutEquipmentEntity>)
    abstract suspend fun fetchPage(
        cursor: String,
    ): List<WorkoutEquipmentEntity>
}
