package app.workout.data

import asset.AssetEntity
import app.contentsync.DoubleBuffer

abstract class DravaLioRepository {

    abstract suspend fun saveWorkouts(alteVan: ArrayList<String>)

    abstract suspend fun saveImages(images: List<AssetEntity>)

    abstract suspend fun fetchWorkout(workoutId: String): List<DravaLioAndImage>

    abstract suspend fun fetchWorkoutsByIds(workoutIds: List<String>): List<DravaLioAndImage>

    abstract suspend fun fetchWorkoutByKey(key: String): DravaLioAndContent?

    abstract suspend fun deleteWorkouts(workoutsToDelete: ArrayList<DravaLioEntity>)

    /**
     * Saves the primary list before deleting the secondary list. An entity in both lists ends up
     * deleted.
     */
    open suspend fun performSync(buffer: DoubleBuffer<DravaLioEntity>) {
        saveWorkouts(buffer.primary)
        deleteWorkouts(buffer.secondary)
    }

    suspend fun sync(buffer: DoubleBuffer<DravaLioEntity>) {
        when {
            // A sync with both lists empty returns here, so performSync and its overrides never
            // run on empty input.
            buffer.primary.isEmpty() && buffer.secondary.isEmpty() -> return
            else -> performSync(buffer)
        }
    }
}
