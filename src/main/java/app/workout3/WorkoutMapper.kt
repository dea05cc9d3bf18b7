package app.workout3

import entity.WorkoutEntity
import tracking2.InputData
import tracking2.SetIdentifier
import workout.TrainWorkoutInProgress
import workout.WorkoutType

/**
 * Turns a stored workout into an in-progress one. Rows are split by isComplete into completed and
 * next sets, but every row's weight, reps and time go into inputData either way.
 */
fun WorkoutEntity.toWorkout(): TrainWorkoutInProgress {
    val inputData = hashMapOf<SetIdentifier, InputData>()

    val completedExercises = mutableListOf<SetIdentifier>()
    val currentExercises = mutableListOf<SetIdentifier>()

    exercises.filter { it.isComplete }.map {
        val setIdentifier = SetIdentifier(it.stepId, it.sectionId, it.roundId, it.setId)
        inputData[setIdentifier] = InputData(it.weight, it.reps, it.time)
        completedExercises.add(setIdentifier)
    }

    // Incomplete rows are written second, so if a completed and an incomplete row share a
    // SetIdentifier, the incomplete row's input wins.
    exercises.filterNot { it.isComplete }.map {
        val setIdentifier = SetIdentifier(it.stepId, it.sectionId, it.roundId, it.setId)
        inputData[setIdentifier] = InputData(it.weight, it.reps, it.time)
        currentExercises.add(setIdentifier)
    }

    val entityProperties = properties

    // valueOf throws IllegalArgumentException if the stored type is not an exact WorkoutType
    // constant name.
    return TrainWorkoutInProgress(
        id = entityProperties.id,
        type = WorkoutType.valueOf(entityProperties.type),
        title = entityProperties.name,
        description = entityProperties.description,
        startDate = entityProperties.startDate,
        completedExercises = completedExercises,
        nextExercises = currentExercises,
        inputData = inputData,
        programId = entityProperties.planId,
        inProgressSessionId = entityProperties.weekId
    )
}
