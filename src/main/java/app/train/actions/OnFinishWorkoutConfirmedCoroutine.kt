/*
 * Finishes the workout: stops the countdown and auto-complete jobs, releases the sound pool,
 * reports the finish with exercise totals, clears the stored session keys and emits Complete.
 */
package app.train.actions

import app.workout.session2.CompleteMethod
import com.gartedor.train.viewmodels.TrainViewModel
import app.workout.explanation.ExplanationState

suspend fun TrainViewModel.onFinishWorkoutConfirmedCoroutine(completeMethod: CompleteMethod) {
    countdownJob?.cancel()
    autoCompleteJob?.cancel()
    gsRestTimerSoundPool.release()
    autoCompleteStarted = false
    // The total and completed exercise counts are read at report time, after both jobs have been
    // cancelled.
    reportWorkoutUseCase.reportFinishWorkout(
        workoutId,
        planName,
        completeMethod,
        uiInteractionBaseTrackingProperties,
        workoutTimeoutController.sessionId,
        workoutTypeRepo.getWorkoutType().value,
        trainExercisesUseCase.getExerciseTotalCount(),
        trainExercisesUseCase.getExerciseCompleteCount()
    )
    // Workout has finished, we can clear these values now
    val sessionStorage = workoutTimeoutController.storage
    sessionStorage.remove("time")
    sessionStorage.remove("sessionId")
    sessionStorage.remove("lastBootTime")
    // The three removals are committed before the Complete event is emitted.
    sessionStorage.commit()
    emitEvent(ExplanationState.Complete(completeMethod))
}
