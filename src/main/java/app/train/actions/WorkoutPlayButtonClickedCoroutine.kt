package app.train.actions

import tracking2.Exercise
import app.workout.explanation.ExplanationState
import com.gartedor.train.viewmodels.TrainViewModel

/**
 * currentWorkoutName becomes workoutName, while this.workoutName is sent as workoutVisualName.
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
    val totalExerciseCount = trainExercisesUseCase.getExerciseTotalCount()
    // The round number is sent incremented by one, e.g. 0 arrives as 1.
    emitEvent(
        ExplanationState.ShowWorkoutExplanation(
            exercises = exercises,
            workoutName = currentWorkoutName,
            planId = planId,
            planName = planName,
            workoutType = workoutType,
            workoutVisualName = workoutName,
            authorName = authorName,
            workoutId = workoutId,
            totalExerciseCount = totalExerciseCount,
            currentRoundNumber = currentRoundNumber + 1,
        ),
    )
}
