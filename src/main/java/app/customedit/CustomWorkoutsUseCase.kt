package app.customedit

import app.remotedb.CustomWorkoutsRepo
import com.gartedor.fitness.common.model.MutableCustomDay

class CustomWorkoutsUseCase(private val customWorkoutsRepo: CustomWorkoutsRepo) {

    /**
     * Returns null when no day matches dayId, after closing the repository.
     */
    suspend fun getDayFromDayId(dayId: String): MutableCustomDay? {
        // The repository is closed whether or not a day has been found
        val mutableCustomDay = customWorkoutsRepo.getCustomDay(dayId)
        customWorkoutsRepo.close()
        return mutableCustomDay
    }
}
