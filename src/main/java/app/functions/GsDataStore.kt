/*
 * Keeps the completed-workout count in private SharedPreferences and mirrors it in a StateFlow, so
 * readers see each change as it is written.
 */
package app.functions

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Small persisted store for the in-app review: how many qualifying workouts were completed.
 */
class GsDataStore(context: Context) {

    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Seeded once from the stored value, or 0 when none was saved.
     */
    private val completedWorkoutCount = MutableStateFlow(preferences.getInt(KEY_COMPLETED_WORKOUT_COUNT, 0))

    fun getCompletedWorkoutCount(): Flow<Int> = completedWorkoutCount

    /**
     * Holding the lock makes read, transform, save and publish one step, so concurrent increments
     * are not lost.
     */
    fun updateCompletedWorkoutCount(transform: (Int) -> Any?) {
        synchronized(this) {
            val count = transform(completedWorkoutCount.value) as Int
            preferences.edit().putInt(KEY_COMPLETED_WORKOUT_COUNT, count).apply()
            completedWorkoutCount.value = count
        }
    }

    fun resetCompletedWorkoutCount() = updateCompletedWorkoutCount { 0 }

    private companion object {
        const val FILE_NAME = "gs_data_store"
        const val KEY_COMPLETED_WORKOUT_COUNT = "completed_workout_count"
    }
}
