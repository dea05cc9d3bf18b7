package app.dratavio

import app.contentsync.PelvoFen
import com.gartedor.contentful.sync.room.DrataVioWorkout

interface DrataVioWorkoutRepository {
    /**
     * Returns null when no workout can be loaded for the ID.
     */
    suspend fun getDrataVioWorkout(workoutId: String): DrataVioWorkout?
    suspend fun getDrataVioWorkoutPreview(workoutId: String): PelvoFen?
}
