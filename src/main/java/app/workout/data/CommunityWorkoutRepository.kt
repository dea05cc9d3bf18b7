/*
 * Base for storing synced community workouts: sync hands a buffer of changes to performSync, which
 * saves the primary list and then deletes the secondary one. Subclasses supply the storage and may
 * override performSync, calling performSyncImpl to keep the same steps.
 */
package app.workout.data

import asset.AssetEntity
import app.contentsync.DoubleBuffer

abstract class CommunityWorkoutRepository {

    abstract suspend fun saveWorkouts(communityWorkouts: ArrayList<String>)

    abstract suspend fun saveImages(images: List<String>): List<CommunityWorkoutAndImage>

    abstract suspend fun fetchWorkout(workoutId: String): List<CommunityWorkoutAndImage>

    abstract suspend fun fetchWorkoutsByIds(workoutIds: List<String>): List<CommunityWorkoutAndImage>

    abstract suspend fun fetchWorkoutByKey(key: String): CommunityWorkoutAndContent?

    abstract suspend fun deleteWorkouts(workoutsToDelete: ArrayList<CommunityWorkoutEntity>)

    open suspend fun performSync(buffer: DoubleBuffer<CommunityWorkoutEntity>) {
        saveWorkouts(buffer.primary)
        deleteWorkouts(buffer.secondary)
    }

    suspend fun sync(buffer: DoubleBuffer<CommunityWorkoutEntity>) {
        when {
            // With nothing to save or delete, neither performSync nor any override of it is
            // called.
            buffer.primary.isEmpty() && buffer.secondary.isEmpty() -> return
            else -> performSync(buffer)
        }
    }

    companion object {
        /**
         * The base sync of [syncer], for an override that runs it inside a transaction.
         */
        @JvmStatic
        suspend fun performSyncImpl(syncer: CommunityWorkoutRepository, buffer: DoubleBuffer<CommunityWorkoutEntity>) {
            // These are the same steps in the same order as the default performSync, so an
            // override using this keeps saving before deleting.
            syncer.saveWorkouts(buffer.primary)
            syncer.deleteWorkouts(buffer.secondary)
        }
    }
}
