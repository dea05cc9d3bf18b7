/*
 * Saves a set's tick-box value. If that tick completes its group while the rest timer is in Auto
 * mode, it starts the rest timer and its observed countdown.
 */
package app.train.actions

import workoutscreen.ScreenState
import com.gartedor.train.states.TrainState
import timer.RestTimerMode
import com.gartedor.train.viewmodels.TrainViewModel
import app.workout.explanation.ExplanationAction
import tracking2.InputData
import tracking2.SetIdentifier

suspend fun TrainViewModel.onExerciseTickBoxCompleteCoroutine(
    exerciseEntry: SetIdentifier, tickBox: InputData, tickValue: Boolean
) {
    val currentWorkout = currentViewState as TrainState.Content
    trainExercisesUseCase.trainWorkoutInProgressRepository.setExerciseCompleted(
        exerciseEntry, workoutId, tickBox, tickValue
    )
    // All three conditions must hold: unticking a box (tickValue false) never starts the timer,
    // and neither does any mode other than Auto.
    if (trainExercisesUseCase.isGroupCompleted(
            exerciseEntry, currentWorkout.isTrackingSetRep
        ) && tickValue && restTimerState.value.restTimerMode == RestTimerMode.Auto
    ) {
        // The stored end date is stamped with the current time before the state is marked running
        // and the countdown starts.
        restTimerUseCase.trainRestTimerInProgressRepository.updateEndDate(restTimerUseCase.dateProvider.now())
        _viewEvents.emit(ExplanationAction.Initial())
        tooltipState.value = ScreenState.RestTimer
        restTimerState.value = restTimerState.value.copy(
            isTimerRunning = true
        )
        startAndObserveCountdownTimer(ExplanationAction.Initial())
    }
}
