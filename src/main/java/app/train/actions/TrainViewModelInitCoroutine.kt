package app.train.actions

import app.workout.explanation.ExplanationAction
import com.gartedor.train.viewmodels.TrainViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class TrainViewModelInitCoroutine(
    private val viewModel: TrainViewModel,
    private val source: String
) {
    /**
     * Steps run in order: the abandonment watch, the back event, the start record, the timer, then
     * content built from source.
     */
    suspend fun invoke() {
        viewModel.apply {
            // Set only when the build feature is disabled
            this.isFinishRequested = !forceUpdateHandler.repository.isBuildEnabled()

            // Start watching for an abandoned workout from the current date
            workoutTimeoutController.apply {
                // These fields are assigned before checkAbandonedWorkout is called; abandonment
                // goes to abandonedWorkoutCallback.
                sessionId = workoutId
                listener = abandonedWorkoutListener
                // Epoch milliseconds from the use case's clock, taken through Date.time.
                lastActivityTime = workoutPropertiesUseCase.dateProvider.now().time
                checkAbandonedWorkout()
            }

            _viewEvents.emit(ExplanationAction.Back)

            // Record the workout start unless it is already in progress
            if (!this.inProgress) {
                // The start is skipped when inProgress is set; the type's current value is what
                // gets stored.
                val workoutType = workoutTypeRepo.getWorkoutType()
                trainExercisesUseCase.trainWorkoutInProgressRepository.startWorkout(
                    workoutId,
                    planId,
                    planName,
                    workoutPropertiesUseCase.dateProvider.now(),
                    workoutType.value,
                    fromScreen,
                )
            }

            // Cancel any pending job and launch a new one
            pendingJob?.cancel()
            // At most one timer job per view model; viewModelScope cancels it when the view model
            // is cleared.
            pendingJob = viewModelScope.launch {
                runWorkoutTimerCoroutine()
            }

            // Build the screen content
            loadWorkoutData(source)
        }
    }
}
