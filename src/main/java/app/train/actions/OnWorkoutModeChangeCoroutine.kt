/*
 * Handles a request to switch workout mode. It returns at once if the stored type already equals
 * the requested one. If any exercise is completed or committed, it shows a popup built from
 * TrainCompletionLambda(type) instead of switching. Otherwise it calls setWorkoutModeCoroutine.
 * OnWorkoutModeChangeCoroutine wraps the same call as a suspend function value.
 */
package app.train.actions

import androidx.lifecycle.viewModelScope
import app.train.extensions.updatePopupState
import workout.WorkoutType
import com.gartedor.train.viewmodels.TrainViewModel
import kotlinx.coroutines.launch

internal suspend fun TrainViewModel.onWorkoutModeChangeCoroutine(type: WorkoutType) {
    if (workoutTypeRepo.getWorkoutType() == type) return

    if (workoutPropertiesUseCase.isAnyCompletedExercises() ||
        workoutPropertiesUseCase.isAnyCommittedExercises()
    ) {
        updatePopupState(TrainCompletionLambda(type))
    } else {
        // The switch is launched rather than awaited, so this function returns before the mode
        // change finishes.
        viewModelScope.launch { setWorkoutModeCoroutine(type) }
    }
}

/** The mode switch as a coroutine body: runs onWorkoutModeChangeCoroutine([type]) on [viewModel]. */
internal class OnWorkoutModeChangeCoroutine(
    private val type: WorkoutType,
    private val viewModel: TrainViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.onWorkoutModeChangeCoroutine(type)
}
