package app.data.workout

import app.contentsync.DoubleBuffer

/**
 * Applies synced workout exercise changes: the primary list is upserted, then the
 * secondary list is deleted.
 */
abstract class WorkoutExerciseSyncer {

    /**
     * Upserts always run before deletes, so an entity in both lists is upserted and then passed to
     * delete.
     */
    open suspend fun sync(buffer: DoubleBuffer<WorkoutExerciseEntity>) {
        upsertExercises(buffer.primary)
        deleteExercises(buffer.secondary)
    }

    suspend fun syncChanges(buffer: DoubleBuffer<WorkoutExerciseEntity>) {
        return when {
            // When both lists are empty, sync is never called and no store work happens.
            buffer.primary.isEmpty() && buffer.secondary.isEmpty() -> return
            else -> sync(buffer)
        }
    }

    abstract suspend fun upsertExercises(exercises: ArrayList<String>)

    abstract suspend fun fetchExercises(ids: List<String>): List<WorkoutExerciseAndContent>

    abstract suspend fun deleteExercises(exercises: ArrayList<WorkoutExerciseEntity>)

    companion object {
        /**
         * The base sync of [syncer], for an override that runs it inside a transaction.
         */
        @JvmStatic
        suspend fun runSync(syncer: WorkoutExerciseSyncer, buffer: DoubleBuffer<WorkoutExerciseEntity>) {
            syncer.upsertExercises(buffer.primary)
            syncer.deleteExercises(buffer.secondary)
        }
    }
}
