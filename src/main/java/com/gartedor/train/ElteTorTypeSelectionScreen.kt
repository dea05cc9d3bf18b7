package com.gartedor.train

import X.l_2
import androidx.compose.runtime.rememberCoroutineScope
import q0.S_2
import app.ui.style.ThemeColors
import train.ui.WorkoutTypeSelectionCheckAction
import workoutscreen.WorkoutTypeState
import widgets.BackgroundBottomSheet
import widgets.rememberBottomSheetState

/**
 * The screen that show the list of workout type and back and close function
 */
class ElteTorTypeSelectionScreen(@JvmField val fragment: ElteTorTypeSelectionFragment) : Function2<l_2, Int, Unit> {
    override fun invoke(c : l_2, s : Int) {
        // isTablet picks the sheet background and is passed on to both the content and the
        // snackbar handling.
        val isTablet = A.A_2.a(c)
        N7.c_2.a(N7.d_2.a(c), S_2.i, isTablet.not())
        val coroutineScope = rememberCoroutineScope()
        val bottomSheetState = rememberBottomSheetState(c)
        // Until the view model emits, the screen starts from an empty Selected state.
        val viewStateState = g0.d_2.b(fragment.viewModel.viewState, WorkoutTypeState.Selected(), c)
        val viewEndEvents = g0.d_2.a(fragment.viewModel.viewEvents, c)
        val isLoading = e2.b_2.c(fragment.viewModel.loadingStateFlow, c)
        val snackBarState = e2.b_2.c(fragment.viewModel.uiStateFlow, c)
        f.j_2.a(0, 1, c, WorkoutTypeSelectionCheckAction(bottomSheetState, fragment, coroutineScope), false)
        val viewEvent = viewEndEvents.getValue()
        X.O_2.d(viewEvent, TypeSelectionStateJob(bottomSheetState, viewEndEvents, null), c)
        // Tablets use the primary background and other devices paleGrey; both slots share one
        // coroutine scope and one sheet state.
        BackgroundBottomSheet(isTablet, bottomSheetState, if (isTablet) ThemeColors.primary else ThemeColors.paleGrey, null, f0.b_2.b(c, -392263524, SnackbarActionListener(isTablet, coroutineScope, fragment, bottomSheetState, snackBarState)), f0.b_2.b(c, 1525111901, ElteTorTypeSelectionContent(isTablet, fragment, coroutineScope, bottomSheetState, viewStateState, isLoading)), c, 221248, 8)
    }
}
