package customworkouts

import com.gartedor.fitness.common.db.model.SavedCustomDay
import com.gartedor.fitness.common.model.MutableCustomDay

/** The user's saved custom workouts (days), looked up by id. */
interface CustomWorkoutsRepository {
    suspend fun customSingleWorkout(s: String): MutableCustomDay?

    suspend fun read(s: String): SavedCustomDay?

    fun close()
}
