package app.prefs

import com.gartedor.fitness.common.model.MutableCustomDay
import com.gartedor.fitness.common.model.MutableCustomPlan

interface AuthDataStore {
    /**
     * Both read and write suspend, so they can only be called from a coroutine or another suspend
     * function.
     */
    suspend fun customSingleWorkout(key: String): MutableCustomDay?
    suspend fun read(key: String): MutableCustomPlan?
    fun close()
}
