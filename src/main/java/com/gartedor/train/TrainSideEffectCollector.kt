/*
 * Reacts to the current explanation action by driving the bottom sheet, back navigation and
 * snackbars. The action is read once. Closed, skipped and initial actions toggle the sheet. Next
 * and success may re-show it and report success. Cancelled hides it and reports failure. The
 * fragment's hasStarted flag is cleared before the back stack is popped, so later actions do not
 * pop again until something sets it true. Because show, hide and showSnackbar suspend, each
 * snackbar appears only after the sheet call before it has returned.
 */
package com.gartedor.train

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import workoutscreen.ScreenState
import androidx.compose.runtime.State as ComposeState
import androidx.navigation.NavController
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.workout.explanation.ExplanationAction
import java.util.concurrent.CancellationException

internal suspend fun collectTrainSideEffects(
    modalSheetState: ModalBottomSheetState,
    view: View,
    trainFragment: TrainFragment,
    navController: NavController?,
    scaffoldState: ScaffoldState,
    rootView: ComposeView,
    state: ComposeState<ExplanationAction>
) {
    when (state.value) {
        ExplanationAction.Closed,
        ExplanationAction.Skipped,
        ExplanationAction.Initial -> {
            // A hidden sheet is shown (a cancelled show is printed and ignored); an open one is hidden.
            if (modalSheetState.currentValue == ModalBottomSheetValue.Hidden) {
                try {
                    modalSheetState.show()
                } catch (exception: CancellationException) {
                    exception.printStackTrace()
                }
            } else {
                modalSheetState.hide()
            }
        }

        ExplanationAction.Next,
        ExplanationAction.Success -> {
            view.clearFocus()
            // Re-shows the sheet only when it is already visible and the tooltip state is a rest
            // timer, so a hidden sheet stays hidden in this branch.
            if (modalSheetState.isVisible &&
                trainFragment.trainViewModel.tooltipState.value is ScreenState.RestTimer
            ) {
                try {
                    modalSheetState.show()
                    // The pop comes after show() returns. If show is cancelled, the exception
                    // skips the pop and hasStarted stays true.
                    if (trainFragment.hasStarted) {
                        trainFragment.hasStarted = false
                        navController?.popBackStack()
                    }
                } catch (exception: CancellationException) {
                    exception.printStackTrace()
                }
            }

            // showSnackbar suspends until the snackbar is dismissed, so this function returns only
            // then.
            if (trainFragment.trainViewModel.shouldRefresh) {
                scaffoldState.snackbarHostState.showSnackbar(
                    rootView.resources.getString(R.string.finish_workout_success)
                )
            }

        }

        ExplanationAction.Cancelled -> {
            if (modalSheetState.isVisible) {
                modalSheetState.hide()
            }

            val message = rootView.resources.getString(R.string.back_workout_failure)

            // Same one-time pop guard as the success branch, but it runs after hide() and outside
            // any try, so a cancelled hide skips both the pop and the snackbar.
            if (trainFragment.hasStarted) {
                trainFragment.hasStarted = false
                navController?.popBackStack()
            }

            scaffoldState.snackbarHostState.showSnackbar(message)
        }

        else -> {}
    }
}
