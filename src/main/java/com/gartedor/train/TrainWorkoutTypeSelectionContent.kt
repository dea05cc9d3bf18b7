/*
 * Builds the body of the workout type selection sheet from the screen's shared state, feeding
 * current values and action callbacks into showWorkoutTypeSheet.
 */
package com.gartedor.train

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.ui.compose.FragmentActionLambda
import kotlinx.coroutines.CoroutineScope
import train.ui.showWorkoutTypeSheet
import train.ui.WorkoutTypeSelectionSecondLaunchAction
import workoutscreen.WorkoutTypeState

/**
 * Lambda wrapper for content of workout type selection screen
 */
class TrainWorkoutTypeSelectionContent(@JvmField val isDark: Boolean, @JvmField val fragment: TrainWorkoutTypeSelectionFragment, @JvmField val scope: CoroutineScope, @JvmField val navController: ModalBottomSheetState, @JvmField val viewState: State<WorkoutTypeState?>, @JvmField val isLoading: State<Boolean>) : Function2<Composer, Int, Unit> {
    /**
     * Recomposes with the Composer handed in by the caller; the state holders are read here so
     * later value changes reach the sheet.
     */
    override fun invoke(c : Composer, s : Int) = composeIn(c) {
        val onConfirm = FragmentActionLambda(1, fragment)
        // Shares the sheet state and coroutine scope with the screen, so the more-info action acts
        // on the same bottom sheet.
        val onMoreInfo = WorkoutTypeSelectionSecondLaunchAction(navController, fragment, scope)
        // A null view state falls back to a fresh Selected(). The type update callback is bound to
        // this fragment's view model.
        showWorkoutTypeSheet(isDark, viewState.value ?: WorkoutTypeState.Selected(), { onConfirm.invoke() }, TrainWorkoutTypeUpdateFunction(fragment.viewModel), isLoading.value, { onMoreInfo.invoke() })
    }
}
