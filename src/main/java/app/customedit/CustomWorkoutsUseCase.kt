package app.customedit

import app.remotedb.CustomWorkoutsRepo
import com.gartedor.fitness.common.model.MutableCustomDay

class CustomWorkoutsUseCase(private val customWorkoutsRepo: CustomWorkoutsRepo) {

    /**
     * Returns null when no day matches dayId, before any close call.
     */
    suspend fun getDayFromDayId(dayId: String): MutableCustomDay? {
        // The repository is only closed once a day has been found
        val mutableCustomDay = customWorkoutsRepo.getCustomDay(dayId) ?: return null
        customWorkoutsRepo.close()
        return mutableCustomDay
    }
}
