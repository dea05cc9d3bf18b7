/*
 * Tracks the per-set results of one exercise step during a workout session and mirrors them into a
 * Realm RecordedExercise. The constructor reuses the session's record for the step or creates one,
 * then reloadResults fills an in-memory set-index map from its stored sets, capped by
 * numberOfSets. addResult updates the map at once and persists asynchronously, while results from
 * earlier workouts are queried lazily on first use. isComplete and firstIncompleteSetIndex read
 * only the in-memory map, so a new set count must go through changeNumberOfSets.
 */
package com.gartedor.fitness.ui.perform

import android.util.SparseArray
import com.gartedor.fitness.common.db.model.RecordedExercise
import com.gartedor.fitness.common.model.ExerciseGroupType
import com.gartedor.fitness.common.model.ExerciseStep
import com.gartedor.fitness.data.workoutSession.realmmodel.WorkoutSession
import java.util.Objects
import transactions.ReplaceExerciseSetTransaction
import app.workoutsession.SectionType

class WorkoutExerciseController(
    val exercise: ExerciseStep,
    val groupType: ExerciseGroupType,
    val isPrimaryExercise: Boolean,
    var numberOfSets: Int,
    session: WorkoutSession,
    workoutSectionType: SectionType
) {

    /**
     * Looked up by stepId first, so reopening the same step reuses its stored sets instead of
     * creating a second record; session.realm must be non-null or the !! throws.
     */
    val recordedExercise: RecordedExercise =
        session.exercise(exercise.stepId)
            ?: RecordedExercise.create(
                stepId = exercise.stepId,
                exerciseId = exercise.exerciseId,
                name = exercise.name,
                numberOfSet = exercise.numberOfSets,
                isSingleExercise = isPrimaryExercise,
                workout = session,
                workoutSectionType = workoutSectionType,
                realm = session.realm!!
            )
    /**
     * Maps set index to result for the current attempt; reload drops indexes at or above
     * numberOfSets, but addResult stores whatever index it is given.
     */
    private val results: SparseArray<ExerciseResult> = SparseArray()

    /**
     * Built once, on the first previousResult call, from the sets of this step in a previously
     * completed workout; it stays empty when no such workout exists.
     */
    private val previousResults: SparseArray<ExerciseResult> by lazy {

        val previousResults = SparseArray<ExerciseResult>()
        val previousWorkoutExercise =
            RecordedExercise.Query.resultFromPreviouslyCompletedWorkout(
                stepId = exercise.stepId,
                realm = session.realm
            )
        previousWorkoutExercise?.sets?.forEach {
            previousResults.put(it.set, it.asExerciseResult())
        }

        previousResults
    }


    /**
     * Last set of the most recent completion of this step, or null when there is no record or it
     * has no sets.
     */
    val mostRecentResultFromLastTime: ExerciseResult? by lazy {
        val mostRecentResult =
            RecordedExercise.Query.resultsForLastTimeExerciseWasCompleted(
                stepId = exercise.stepId,
                realm = session.realm
            )?.sets?.lastOrNull().also { Objects.toString(it) }?.asExerciseResult()
        mostRecentResult
    }

    var resultHint: ExerciseResult? = null
        private set

    init {
        reloadResults()
    }

    /**
     * Keeps only stored sets numbered below numberOfSets, and resultHint ends on the last kept set
     * in stored order: with 3 sets and stored sets 0, 1 and 4, the map holds 0 and 1 and the hint
     * is set 1. If no set is kept, resultHint keeps its earlier value.
     */
    private fun reloadResults() {
        results.clear()

        for (i in 0 until recordedExercise.sets.size) {
            val result = recordedExercise.sets[i]
            if (result != null && result.set < numberOfSets) {
                val exerciseResult = result.asExerciseResult()
                results.put(exerciseResult.setIndex, exerciseResult)
                resultHint = exerciseResult
            }
        }
    }

    /**
     * The map and resultHint change immediately and do not wait for the asynchronous write, which
     * is given no success or error callbacks.
     */
    fun addResult(result: ExerciseResult) {
        results.put(result.setIndex, result)
        recordedExercise.realm.executeTransactionAsync(
            ReplaceExerciseSetTransaction(
                uuid = recordedExercise.uuid,
                result = result,
                topLift = exercise.topLift
            ), null, null
        )
        resultHint = result
    }

    fun addSuperset(supersetController: WorkoutExerciseController) {
        recordedExercise.addSuperset(supersetController.recordedExercise)
    }

    /**
     * Reloading is needed because results was filtered by the old count; raising the count brings
     * back stored sets that were excluded before.
     */
    fun changeNumberOfSets(requestedNumberOfSets: Int) {
        numberOfSets = requestedNumberOfSets
        reloadResults()
    }

    fun result(set: Int) = results[set]

    fun previousResult(setIndex: Int) = previousResults[setIndex]

    /**
     * Simple workouts use the stored completion flag. Other workouts count map entries, whether or
     * not their indexes are contiguous.
     */
    val isComplete: Boolean
        get() {
            return if (recordedExercise.workout?.isSimpleWorkout == true) {
                recordedExercise.isComplete
            } else {
                results.size() >= numberOfSets
            }

        }

    fun firstIncompleteSetIndex(): Int? {
        for (i in 0 until numberOfSets) {
        }

        // Returns the lowest index without a result, so results for sets 0 and 2 of 3 give 1; null
        // when all are filled or numberOfSets is 0 or less.
        for (i in 0 until numberOfSets) {
            if (results[i] == null) {
                return i
            }
        }
        return null
    }

    /**
     * Assigns only when the flag actually differs.
     */
    fun markExerciseAsComplete(markAsComplete: Boolean) {
        if (recordedExercise.isComplete != markAsComplete) {
            recordedExercise.isComplete = markAsComplete
        }
    }
}
