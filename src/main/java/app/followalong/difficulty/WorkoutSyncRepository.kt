/*
 * Applies a batch of workout changes by upserting the primary list and then deleting the secondary
 * list, and skips the batch when both lists are empty. Subclasses supply the storage operations.
 * They may override syncChanges and call runSync to keep the base upsert-then-delete order.
 */
package app.followalong.difficulty

import app.contentsync.DoubleBuffer

abstract class WorkoutSyncRepository {
    abstract suspend fun upsertWorkouts(workouts: ArrayList<String>)

    abstract suspend fun loadWorkoutById(id: String): WorkoutAndContentEntity?

    abstract suspend fun loadWorkoutsAndContent(ids: List<String>): List<WorkoutAndContentEntity>

    abstract suspend fun deleteWorkouts(workouts: ArrayList<WorkoutEntity>)

    open suspend fun syncChanges(changes: DoubleBuffer<WorkoutEntity>) {
        upsertWorkouts(changes.primary)
        deleteWorkouts(changes.secondary)
    }

    suspend fun syncChangesIfNeeded(changes: DoubleBuffer<WorkoutEntity>) {
        // Calls syncChanges only when there is something to upsert or delete.
        if (changes.primary.isEmpty() && changes.secondary.isEmpty()) return
        syncChanges(changes)
    }

    companion object {
        /**
         * The base sync of [syncer], for an override that runs it inside a transaction.
         */
        @JvmStatic
        suspend fun runSync(syncer: WorkoutSyncRepository, changes: DoubleBuffer<WorkoutEntity>) {
            syncer.upsertWorkouts(changes.primary)
            syncer.deleteWorkouts(changes.secondary)
        }
    }
}
