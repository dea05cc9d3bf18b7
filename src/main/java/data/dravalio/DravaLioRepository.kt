package data.dravalio

import app.plan4.DravaLioDataModel
import com.gartedor.contentful.sync.datamodels.DravaLio

interface DravaLioRepository {
    /**
     * Returns null when no workout exists for the key.
     */
    suspend fun getWorkout(key: String): DravaLio?

    suspend fun getAllWorkoutsByAuthor(authorId: String): List<DravaLioDataModel>

    suspend fun getAllWorkouts(nextToken: List<String>): List<DravaLioDataModel>
}
