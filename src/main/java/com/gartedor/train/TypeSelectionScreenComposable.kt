/*
 * Shows the workout type selection through showWorkoutState, passing the enabled flag, a launch
 * action built from the sheet state, fragment and scope, and a reader for the current selection.
 */
package com.gartedor.train

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import workoutscreen.WorkoutEffect
import defaults.Dimens
import train.ui.WorkoutTypeSelectionLaunchAction
import train.ui.showWorkoutState

@Composable
fun TypeSelectionScreenComposable(
    enabled: Boolean,
    scope: CoroutineScope,
    fragment: TrainWorkoutTypeSelectionFragment,
    controller: ModalBottomSheetState,
    selectionState: State<WorkoutEffect>
) {
    // A new action instance is built on every recomposition.
    val openSettings = WorkoutTypeSelectionLaunchAction(controller, fragment, scope)
    // Wrapping the read in a lambda defers it to wherever showWorkoutState invokes it.
    val currentSelection = { selectionState.value }
    showWorkoutState(enabled, { openSettings.invoke() }, currentSelection, Dimens)
}
