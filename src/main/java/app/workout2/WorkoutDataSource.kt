package app.workout2

import android.database.Cursor

import androidx.sqlite.db.SupportSQLiteQuery as Query2

import app.contentsync.DoubleBuffer

/**
 * Subclasses supply storage access. saveWorkouts may be overridden but saveIfChanged may not.
 */
internal abstract class WorkoutDataSource {
    /**
     * Inserts the primary workouts, then updates the secondary ones.
     * @param dataWorkouts The workouts to be saved.
     */
    internal open suspend fun saveWorkouts(dataWorkouts: DoubleBuffer<WorkoutOverviewEntity>) {
        // Inserts always run before updates, and each call runs even when its list is empty.
        insertWorkouts(workouts = dataWorkouts.primary)
        updateWorkouts(workouts = dataWorkouts.secondary)
    }

    internal suspend fun saveIfChanged(workouts: DoubleBuffer<WorkoutOverviewEntity>) {
        // Skips the save when both lists are empty. Only one list needs entries for both calls to
        // run.
        if (workouts.primary.isNotEmpty() || workouts.secondary.isNotEmpty()) {
            saveWorkouts(dataWorkouts = workouts)
        }
    }

    /**
     * Inserts a list of workouts.
     * @param workouts The workouts to be inserted.
     */
    protected abstract suspend fun insertWorkouts(workouts: ArrayList<String>)

    /**
     * Inserts a workout.
     * @param id The id of the workout.
     */
    internal abstract suspend fun insertWorkout(id: String): WorkoutOverviewEntity?

    /**
     * Updates a workout.
     * @param id The id of the workout.
     */
    internal abstract suspend fun updateWorkout(id: String): WorkoutOverviewFullInfo?

    /**
     * Updates a list of workouts.
     * @param workouts The workouts to be updated.
     */
    protected abstract suspend fun updateWorkouts(workouts: ArrayList<WorkoutOverviewEntity>)

    /**
     * Deletes workouts.
     * @param workouts The workouts to be deleted.
     */
    internal abstract suspend fun deleteWorkouts(workouts: List<String>): List<WorkoutOverviewAndType>

    /**
     * Returns a cursor for the specified query.
     * @param query The query.
     */
    internal abstract suspend fun loadWorkouts(query: Query2): List<WorkoutOverviewAndType>
}
