/*
 * Maps the current explanation state to one UI effect: hiding or showing the sheet, navigating up,
 * opening the workout summary, saving results, or scrolling to the top. The Complete branch works
 * in a new coroutine on the fragment's view lifecycle scope. That work outlives this call and is
 * cancelled when the fragment's view is destroyed. Error scrolls through the caller's scope
 * instead. A null state falls into else and does nothing.
 */
package com.gartedor.train

import androidx.compose.foundation.ScrollState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State as ComposeState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.findNavController
import app.workout.explanation.ExplanationState
import workout.WorkoutType as WorkoutType2

internal suspend fun collectTrainUiState(
    modalSheetState: ModalBottomSheetState,
    composeView: ComposeView,
    trainFragment: TrainFragment,
    scaffoldState: ScaffoldState,
    coroutineScope: CoroutineScope,
    state: ComposeState<ExplanationState?>,
    scrollState: ScrollState
) {
    when (val currentState = state.value) {
        is ExplanationState.Dismissed -> {
            modalSheetState.hide()
        }

        is ExplanationState.Loading -> {
            composeView.findNavController().navigateUp()
        }

        is ExplanationState.ShowWorkoutExplanation -> {
            // workoutId and workoutName are nullable in the state, and nulls are replaced before
            // they reach the summary call.
            trainFragment.legacyNavigationHelper.showWorkoutSummary(
                composeView.findNavController(),
                currentState.exerciseList,
                currentState.stepId,
                currentState.planId,
                currentState.planName,
                currentState.workoutType,
                currentState.workoutId ?: "",
                currentState.workoutName ?: "",
                currentState.authorName,
                currentState.totalExerciseCount,
                currentState.contentCardPosition
            )
        }

        is ExplanationState.Retry -> {
            // The sheet is re-opened first, and the error snackbar waits until show() has
            // finished.
            modalSheetState.show()
            val message =
                composeView.resources.getString(R.string.explanation_bottom_sheet_error_message)
            scaffoldState.snackbarHostState.showSnackbar(message)
        }

        is ExplanationState.Complete -> {
            composeView.rootView.clearFocus()
            // completeMethod is read now, so the launched coroutine uses the value from this state
            // even if the state changes later.
            val completeState = currentState.completeMethod
            trainFragment.viewLifecycleOwner.lifecycleScope.launch {
                // The timeout controller stops observing the fragment lifecycle before results are
                // built, so it receives no lifecycle events while saving.
                trainFragment.lifecycle.removeObserver(trainFragment.trainViewModel.workoutTimeoutController)
                // Check-list workouts build their result differently from tracked ones
                val workoutResults =
                    if (trainFragment.trainViewModel.workoutTypeRepo.getWorkoutType() != WorkoutType2.CheckList) {
                        // Every workout type except CheckList takes this tracking-mode result.
                        trainFragment.trainViewModel.getTrackingModeResult(completeState)
                    } else {
                        trainFragment.trainViewModel.getCheckListModeResult(completeState)
                    }
                // An IllegalStateException is printed and swallowed. findNavController and
                // requireActivity throw it when no controller or activity is available, and in
                // that case saveWorkoutResult is never called.
                try {
                    trainFragment.legacyNavigationHelper.saveWorkoutResult(
                        composeView.findNavController(),
                        workoutResults,
                        trainFragment.trainViewModel.fromScreen,
                        trainFragment.trainViewModel.isFinishRequested,
                        trainFragment.requireActivity()
                    ) {
                        // Passed as a callback to saveWorkoutResult, which decides when it runs.
                        trainFragment.trainViewModel.clearUpWorkout()
                    }
                } catch (exception: IllegalStateException) {
                    exception.printStackTrace()
                }
            }
        }

        is ExplanationState.Error -> {
            composeView.rootView.clearFocus()
            // The scroll is launched separately, so this function returns without waiting for
            // scrollTo(0) to finish.
            coroutineScope.launch {
                scrollState.scrollTo(0)
            }
        }

        else -> Unit
    }
}
