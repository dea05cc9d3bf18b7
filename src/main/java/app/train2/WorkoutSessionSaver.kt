/*
 * Suspending save of a workout session, keyed by a WorkoutSessionType and an id, that returns
 * NavDirections or null.
 */
package app.train2

import androidx.navigation.NavDirections
import com.gartedor.contentful.sync.room.workoutOverview.WorkoutSessionType

interface WorkoutSessionSaver {
    /**
     * The three trailing strings default to null, so a caller may pass only the first five
     * arguments.
     */
    suspend fun saveWorkout(
        success: WorkoutSessionType,
        id: String,
        type: String,
        error: String?,
        category: String?,
        data: String? = null,
        data2: String? = null,
        data3: String? = null,
    ): NavDirections?
}
