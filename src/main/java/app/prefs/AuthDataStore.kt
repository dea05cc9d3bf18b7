package app.prefs

import com.gartedor.fitness.common.model.MutableCustomDay
import com.gartedor.fitness.common.model.MutableCustomPlan

interface AuthDataStore {
    /**
     * The user's saved custom workouts: a day by its id and a plan by its id. Both lookups
     * suspend, so they can only be called from a coroutine or another suspend function.
     */
    suspend fun getCustomDay(key: String): MutableCustomDay?
    suspend fun getCustomPlan(key: String): MutableCustomPlan?
    fun close()
}
