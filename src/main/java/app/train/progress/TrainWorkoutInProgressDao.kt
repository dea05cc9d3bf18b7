package app.train.progress

import entity.TrainWorkoutInProgressProperties
import entity.WorkoutEntity
import java.util.Date
import kotlinx.coroutines.flow.Flow

/** Room DAO of the TrainWorkoutInProgress table (the workout in progress and its rest timer). */
interface TrainWorkoutInProgressDao {
    /** Clears the rest-timer start and resets the active duration. */
    suspend fun clearInProgress()

    /** Sets the active rest-timer duration. */
    suspend fun deleteByTimestamp(activeRestTimerDuration: Long)

    /** Sets the rest-timer mode. */
    suspend fun deleteByWorkoutId(restTimerConfig: String)

    /** Deletes the workout in progress. */
    suspend fun deleteExercises()

    /** Sets the rest-timer start. */
    suspend fun deleteOlderThan(restTimerStartTime: Date?)

    /** Sets the rest-timer duration and the active duration. */
    suspend fun deleteStaleByTimestamp(restTimerDuration: Long)

    suspend fun getInProgress(): TrainWorkoutInProgressProperties?

    fun observeInProgressUpdates(): Flow<TrainWorkoutInProgressProperties?>

    suspend fun insertWorkout(trainWorkoutInProgressProperties: TrainWorkoutInProgressProperties)

    suspend fun getInProgressWithExercises(): WorkoutEntity?
}
