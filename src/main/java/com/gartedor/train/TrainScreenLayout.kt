/*
 * Assembles the train screen from a Material Scaffold, with TrainContentComposable as the top bar,
 * TrainSnackbarHost as the snackbar host and TrainScreenContent as the body. All three are fed
 * from the same fragment, focus manager and state holders, and a tap anywhere on the scaffold
 * clears focus.
 */
package com.gartedor.train

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.workout.explanation.ExplanationAction as TopBarState
import com.gartedor.train.states.TrainState as WorkoutContentState
import train.resttimer.RestTimerState

/**
 * Parameter names do not match their uses. The Boolean listState is the top bar's enabled flag,
 * the snackbar host's first argument and the content's saveListState. saveListState is a nullable
 * string state passed as titleState, and viewModelState carries the rest-timer state into
 * toolbarState.
 */
@Composable
fun TrainScreenLayout(
    focusManager: FocusManager,
    scaffoldState: ScaffoldState,
    listState: Boolean,
    saveListState: State<String?>,
    view: TrainFragment,
    composeView: ComposeView,
    keyboardController: SoftwareKeyboardController?,
    viewState: State<WorkoutContentState>,
    viewModelState: State<RestTimerState>,
    topBarState: State<TopBarState>,
    scrollState: ScrollState,
    layoutCoordinates: MutableState<LayoutCoordinates?>
) {
    Scaffold(
        // Tapping the screen clears the current focus
        modifier = Modifier.pointerInput(Unit) {
            detectTapGestures(onTap = { focusManager.clearFocus() })
        },
        scaffoldState = scaffoldState,
        topBar = {
            TrainContentComposable(
                enabled = listState,
                toolbarState = viewModelState,
                itemsState = topBarState,
                navigator = focusManager,
                fragment = view,
                composeView = composeView,
                uiState = viewState,
                titleState = saveListState
            )
        },
        snackbarHost = {
            TrainSnackbarHost(listState, scaffoldState.snackbarHostState)
        },
        content = {
            TrainScreenContent(
                saveListState = listState,
                viewState = viewState,
                scrollState = scrollState,
                view = view,
                keyboardController = keyboardController,
                focusManager = focusManager,
                composeView = composeView,
                layoutCoordinates = layoutCoordinates,
            )
        }
    )
}
