/*
 * Writes an exercise DoubleBuffer to storage by passing its primary list to insertEntities, then
 * its secondary list to updateEntities. Subclasses supply the storage along with asset, video and
 * exercise loading.
 */
package app.exercise2

import app.contentsync.DoubleBuffer
import app.followalong.hero.VideoEntity

abstract class ExerciseSyncer {
    open suspend fun sync(exercise: DoubleBuffer<LibraryExerciseEntity>) {
        insertEntities(exercise.primary)
        updateEntities(exercise.secondary)
    }

    abstract suspend fun insertEntities(entity: ArrayList<String>)

    abstract suspend fun updateEntities(entity: ArrayList<LibraryExerciseEntity>)

    /**
     * Skips sync only when both lists are empty. A buffer holding only updates still reaches sync,
     * which then calls insertEntities with an empty primary list.
     */
    suspend fun syncIfNotEmpty(buffer: DoubleBuffer<LibraryExerciseEntity>) {
        when {
            buffer.primary.isNotEmpty() || buffer.secondary.isNotEmpty() -> {
                sync(buffer)
            }
        }
    }

    abstract suspend fun insertAsset(): List<LibraryExerciseAndContent>

    abstract suspend fun insertVideos(videos: List<VideoEntity>)

    abstract suspend fun loadExercise(id: String): LibraryExerciseAndContent?

    companion object {
        /**
         * The base sync of [syncer], for an override that runs it inside a transaction.
         */
        @JvmStatic
        suspend fun saveAll(syncer: ExerciseSyncer, buffer: DoubleBuffer<LibraryExerciseEntity>) {
            // Repeats the default insert-then-update steps without going through sync, so an
            // override of sync that calls this does not recurse.
            syncer.insertEntities(buffer.primary)
            syncer.updateEntities(buffer.secondary)
        }
    }
}
