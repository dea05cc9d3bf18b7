package app.equipment2

import app.contentsync.DoubleBuffer

abstract class ItemSyncer {
    
    /**
     * Inserts the primary entries, then deletes the secondary ones; resolveConflicts is never
     * called here.
     */
    open suspend fun sync(buffer: DoubleBuffer<WorkoutEquipmentFilterEntity>) {
        insertEntries(buffer.primary)
        deleteEntries(buffer.secondary)
    }
    
    suspend fun syncIfNotEmpty(buffer: DoubleBuffer<WorkoutEquipmentFilterEntity>) {
        // Both lists empty skips sync entirely, including any override.
        if (buffer.primary.isEmpty() && buffer.secondary.isEmpty()) {
            return
        }
        sync(buffer)
    }
    
    abstract suspend fun insertEntries(entries: ArrayList<String>)
    
    abstract suspend fun resolveConflicts(entries: ArrayList<WorkoutEquipmentFilterEntity>)
    
    abstract suspend fun deleteEntries(entries: ArrayList<WorkoutEquipmentFilterEntity>)
}
