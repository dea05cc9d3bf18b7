package app.workout.explanation

import app.workout.session2.CompleteMethod
import tracking2.Exercise

/** One-off steps of the train screen, sent by TrainViewModel and acted on by the screen. */
sealed class ExplanationState {
    class Dismissed : ExplanationState()

    class Loading : ExplanationState()

    /**
     * Opens the explanations of [exerciseList] at the step [stepId]; [contentCardPosition] is the
     * round shown and [totalExerciseCount] the number of exercises of the workout.
     */
    class ShowWorkoutExplanation(
        val exerciseList: List<Exercise>,
        val stepId: String,
        val planId: String?,
        val planName: String?,
        val workoutType: String?,
        val workoutId: String?,
        val workoutName: String?,
        val authorName: String?,
        val totalExerciseCount: Int,
        val contentCardPosition: Int,
    ) : ExplanationState()

    class Retry : ExplanationState()

    class Complete(val completeMethod: CompleteMethod) : ExplanationState()

    class Error : ExplanationState()

    class WorkoutCancelled : ExplanationState()
}
