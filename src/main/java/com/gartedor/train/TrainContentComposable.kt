/*
 * Chooses what the train screen shows from its UI state. The Content state renders
 * RestTimerContent, fed by the explanation action, the rest-timer state and the title. Loading
 * pops the back stack of the navigation controller found from the given ComposeView.
 */
package com.gartedor.train

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import benefits.ui.DispatchedAction
import com.gartedor.train.states.TrainState as WorkoutContentState
import app.workout.explanation.ExplanationAction
import androidx.compose.ui.focus.FocusManager as k_2
import androidx.navigation.findNavController
import train.resttimer.RestTimerState
import app.resttimer.ui.RestTimerContent
import train.ui.TrainResetAction

@Composable
fun TrainContentComposable(
    enabled: Boolean,
    titleState: State<String?>,
    navigator: k_2,
    fragment: TrainFragment,
    composeView: ComposeView,
    uiState: State<WorkoutContentState>,
    itemsState: State<ExplanationAction>,
    toolbarState: State<RestTimerState>,
) {
    // Failed, and any state not listed, renders nothing. LaunchedEffect keyed on Unit runs the pop
    // once while the Loading branch stays in composition.
    when (uiState.value) {
        is WorkoutContentState.Content -> {
            val explanationAction = itemsState.value
            val timerState = toolbarState.value
            // The workout time is a lambda, so the title is read when it is called; a null title
            // becomes an empty string.
            RestTimerContent(
                isRunning = enabled,
                explanationAction = explanationAction,
                restTimerState = timerState,
                workoutTime = { titleState.value.orEmpty() },
                onMenuOptionsClicked = { TrainResetAction(navigator, fragment).invoke() },
                onRestOptionsClicked = DispatchedAction(1, navigator, fragment)
            )
        }

        is WorkoutContentState.Failed -> Unit
        is WorkoutContentState.Loading -> LaunchedEffect(Unit) { composeView.findNavController().popBackStack() }
        else -> Unit
    }
}
