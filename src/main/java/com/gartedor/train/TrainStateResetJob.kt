/*
 * Opens the train bottom sheet, then sets the tooltip state to MenuOptions and the session action
 * to Stop, shaped as a suspend (CoroutineScope) -> Unit.
 */
package com.gartedor.train

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import workoutscreen.ScreenState
import workoutscreen.SessionAction

class TrainStateResetJob(
    private val sheetState: ModalBottomSheetState,
    private val trainFragment: TrainFragment,
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        // show() suspends through the opening animation, so cancelling first skips both writes
        // below.
        sheetState.show()
        trainFragment.trainViewModel.tooltipState.value = ScreenState.MenuOptions
        trainFragment.trainViewModel.workoutViewState.value = SessionAction.Stop
    }
}
