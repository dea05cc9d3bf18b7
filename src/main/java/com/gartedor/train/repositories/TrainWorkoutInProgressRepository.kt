/*
 * Declares the storage of a workout in progress: starting and clearing it, reading its start time
 * and exercises, recording each set, and saving the cascaded values. Both loaders refill the
 * completed-set memory that findCompletedExercises reads.
 */
package com.gartedor.train.repositories

import entity.ExerciseEntity
import java.util.Date
import tracking2.InputData
import tracking2.SetIdentifier
import workout.TrainWorkoutInProgress

/** The workout in progress kept in TrainProgressDatabase, with the sets logged for it. */
interface TrainWorkoutInProgressRepository {
    suspend fun getExercises(): List<ExerciseEntity>

    suspend fun getWorkoutStartTime(): Date

    suspend fun startWorkout(
        workoutId: String,
        contentType: String?,
        trainContentType: String?,
        startDate: Date,
        workoutName: String?,
        workoutDescription: String?
    )

    suspend fun clearExercises()

    suspend fun cleanWorkoutInProgress()

    fun clearCache()

    suspend fun getWorkoutAndExercisesCompleted(): TrainWorkoutInProgress?

    suspend fun getWorkoutInProgress(): TrainWorkoutInProgress?

    suspend fun setExerciseCompleted(
        setIdentifier: SetIdentifier,
        contentId: String,
        inputData: InputData,
        isCompleted: Boolean
    )

    /**
     * The implementation matches section, round and set, so it returns sets from every step.
     */
    fun findCompletedExercises(sectionId: Int, roundId: Int, setId: Int): ArrayList<SetIdentifier>

    fun persistCascadedValue()
}
