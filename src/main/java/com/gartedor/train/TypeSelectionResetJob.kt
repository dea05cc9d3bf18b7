package com.gartedor.train

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import workoutscreen.WorkoutEffect

class TypeSelectionResetJob(
    private val fragment: TrainWorkoutTypeSelectionFragment,
    private val controller: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        // The effect is reset before hide() suspends, so it is cleared even if closing the sheet
        // is cancelled.
        fragment.viewModel.uiState.value = WorkoutEffect.OpenSettings
        controller.hide()
    }
}
