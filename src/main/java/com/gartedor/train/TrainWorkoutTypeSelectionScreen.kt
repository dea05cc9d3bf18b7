package com.gartedor.train

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.ui.style.ThemeColors
import train.ui.WorkoutTypeSelectionCheckAction
import workoutscreen.WorkoutTypeState
import app.ui.widgets.BackgroundBottomSheet
import app.ui.widgets.rememberBottomSheetState

/**
 * The screen that show the list of workout type and back and close function
 */
class TrainWorkoutTypeSelectionScreen(@JvmField val fragment: TrainWorkoutTypeSelectionFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(c : Composer, s : Int) = composeIn(c) {
        // isDark picks the sheet background and is passed on to both the content and the
        // snackbar handling.
        val isDark = isSystemInDarkTheme()
        rememberSystemUiController().setSystemBarsColor(Color.Transparent, isDark.not())
        val coroutineScope = rememberCoroutineScope()
        val bottomSheetState = rememberBottomSheetState()
        // Until the view model emits, the screen starts from an empty Selected state.
        val viewStateState = fragment.viewModel.viewState.observeAsState(WorkoutTypeState.Selected())
        val viewEndEvents = fragment.viewModel.viewEvents.observeAsState()
        val isLoading = fragment.viewModel.loadingStateFlow.collectAsStateWithLifecycle()
        val snackBarState = fragment.viewModel.uiStateFlow.collectAsStateWithLifecycle()
        val onBack = WorkoutTypeSelectionCheckAction(bottomSheetState, fragment, coroutineScope)
        BackHandler { onBack.invoke() }
        val viewEvent = viewEndEvents.value
        LaunchedEffect(viewEvent, TypeSelectionStateJob(bottomSheetState, viewEndEvents))
        // The dark theme uses the primary background and the light theme paleGrey; both slots share one
        // coroutine scope and one sheet state.
        BackgroundBottomSheet(isDark, bottomSheetState, if (isDark) ThemeColors.primary else ThemeColors.paleGrey, sheetContent = { TypeSelectionScreenComposable(isDark, coroutineScope, fragment, bottomSheetState, snackBarState) }, backgroundContent = { TrainWorkoutTypeSelectionContent(isDark, fragment, coroutineScope, bottomSheetState, viewStateState, isLoading)(currentComposer, 0) })
    }
}
