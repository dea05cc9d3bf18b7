/*
 * Rebuilds an in-progress workout from its stored entity. Completed exercise rows fill
 * setIdentifiers, while exercises lists the completed rows first and then the rest. Every row,
 * done or not, stores its weight, reps and time in the inputs map under its identifier. A missing
 * start date falls back to the current time.
 */
package app.workout3

import entity.WorkoutEntity
import tracking2.InputData
import tracking2.SetIdentifier
import workout.TrainWorkoutInProgress
import app.train.progress.Status
import java.util.Date

fun WorkoutEntity.toWorkout(): TrainWorkoutInProgress {
    val inputData = hashMapOf<SetIdentifier, InputData>()

    val completedExercises = mutableListOf<SetIdentifier>()
    val currentExercises = mutableListOf<SetIdentifier>()

    // A null exercise list gives an empty workout with no inputs and no identifiers.
    exercises.orEmpty().filter { it.isCompleted }.map {
        val setIdentifier = SetIdentifier(it.sectionId, it.roundId, it.setGroupId, it.stepId)
        inputData[setIdentifier] = InputData(it.weight, it.reps, it.time)
        completedExercises.add(setIdentifier)
    }

    exercises.orEmpty().filterNot { it.isCompleted }.map {
        val setIdentifier = SetIdentifier(it.sectionId, it.roundId, it.setGroupId, it.stepId)
        inputData[setIdentifier] = InputData(it.weight, it.reps, it.time)
        currentExercises.add(setIdentifier)
    }

    val entityProperties = properties

    // A stored row is a workout still in progress: finishing or cancelling deletes it.
    return TrainWorkoutInProgress(
        workoutId = entityProperties.workoutId,
        workoutType = entityProperties.workoutSetsRepsTrackingTypeStart,
        planId = entityProperties.planId,
        planName = entityProperties.planName,
        startTime = entityProperties.startDate ?: Date(),
        status = Status.NOT_COMPLETED,
        setIdentifiers = completedExercises,
        exercises = completedExercises + currentExercises,
        inputs = inputData
    )
}
