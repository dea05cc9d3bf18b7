/*
 * Emits one ShowWorkoutExplanation event carrying the given exercises together with plan, workout
 * and author details read from the view model. It also carries the total exercise count, and a
 * card position equal to currentRoundNumber plus one, so round 0 is sent as position 1.
 */
package app.train.actions

import tracking2.Exercise
import app.workout.explanation.ExplanationState
import com.gartedor.train.viewmodels.TrainViewModel

/**
 * currentWorkoutName is sent as the step to open (stepId), this.workoutName as the workoutName.
 */
internal suspend fun TrainViewModel.workoutPlayButtonClickedCoroutine(
    exercises: List<Exercise>,
    currentWorkoutName: String,
    currentRoundNumber: Int,
) {
    val planId = this.planId
    val planName = this.planName
    val workoutType = this.workoutFormatType
    val workoutName = this.workoutName
    val authorName = this.authorName
    val workoutId = this.workoutId
    // The count is fetched on every click rather than cached on the view model.
    val totalExerciseCount = trainExercisesUseCase.getExerciseTotalCount()
    emitEvent(
        ExplanationState.ShowWorkoutExplanation(
            exerciseList = exercises,
            stepId = currentWorkoutName,
            planId = planId,
            planName = planName,
            workoutType = workoutType,
            workoutName = workoutName,
            authorName = authorName,
            workoutId = workoutId,
            totalExerciseCount = totalExerciseCount,
            contentCardPosition = currentRoundNumber + 1,
        ),
    )
}
