package com.gartedor.train

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import workoutscreen.WorkoutEffect

/**
 * Suspend lambda that sends the dismiss effect and then shows the bottom sheet
 */
class TrainWorkoutTypeSelectionSuspendLambda(@JvmField val fragment: TrainWorkoutTypeSelectionFragment, @JvmField val scrollState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Dismiss is set before the suspending call, so it is published even if that call
        // suspends.
        fragment.viewModel.uiState.value = WorkoutEffect.Dismiss
        scrollState.show()
    }
}
