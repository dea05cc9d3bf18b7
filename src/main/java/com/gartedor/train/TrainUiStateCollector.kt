package com.gartedor.train

import A.ScrollState
import P.ModalBottomSheetState
import P.ScaffoldState
import X.ComposeState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import jn.CoroutineScope
import kotlinx.coroutines.launch
import o3.findNavController
import app.workout.explanation.ExplanationState
import yj.WorkoutType2
import Wd.ViewHelper

/**
 * Acts once on the current value of state, mapping each ExplanationState to a single UI step.
 */
internal suspend fun collectTrainUiState(
    modalSheetState: ModalBottomSheetState,
    composeView: ComposeView,
    trainFragment: TrainFragment,
    scaffoldState: ScaffoldState,
    coroutineScope: CoroutineScope,
    state: ComposeState<ExplanationState>,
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
            trainFragment.legacyNavigationHelper.showWorkoutSummary(
                navController = composeView.findNavController(),
                exerciseList = currentState.exerciseList,
                stepId = currentState.stepId,
                planId = currentState.planId,
                planName = currentState.planName,
                workoutType = currentState.workoutType,
                workoutId = currentState.workoutId ?: "",
                workoutName = currentState.workoutName ?: "",
                authorName = currentState.authorName,
                totalExerciseCount = currentState.totalExerciseCount,
                contentCardPosition = currentState.contentCardPosition
            )
        }

        is ExplanationState.Retry -> {
            // Retry reopens the sheet first. showSnackbar suspends until the snackbar is
            // dismissed, so this call does not return before then.
            modalSheetState.show()
            val message =
                composeView.resources.getString(R.string.explanation_bottom_sheet_error_message)
            scaffoldState.snackbarHostState.showSnackbar(message)
        }

        is ExplanationState.Complete -> {
            ViewHelper.clearFocus(composeView.rootView)
            val completeState = currentState.completeMethod
            // Saving runs on the view lifecycle's scope, so it is cancelled with the fragment's
            // view and not with coroutineScope.
            trainFragment.viewLifecycleOwner.lifecycleScope.launch {
                // The view model's lifecycle observer is removed before the results are built and
                // saved.
                trainFragment.trainViewModel.removeLifecycleObserver(trainFragment.lifecycle)
                // Check-list workouts build their result differently from tracked ones
                val workoutResults =
                    if (trainFragment.trainViewModel.workout.workoutType != WorkoutType2.CheckList) {
                        trainFragment.trainViewModel.getTrackingModeResult(completeState)
                    } else {
                        trainFragment.trainViewModel.getCheckListModeResult(completeState)
                    }
                // An IllegalStateException from saving or navigating is printed and swallowed, so
                // the launched coroutine does not fail on it.
                try {
                    trainFragment.legacyNavigationHelper.saveWorkoutResult(
                        navController = composeView.findNavController(),
                        workoutResults = workoutResults,
                        userFromScreen = trainFragment.trainViewModel.fromScreen,
                        isFinishRequested = trainFragment.trainViewModel.isFinishRequested,
                        activity = trainFragment.requireActivity()
                    ) {
                        // Passed as a callback, so the workout is cleared only when
                        // saveWorkoutResult invokes it.
                        trainFragment.trainViewModel.clearUpWorkout()
                    }
                } catch (exception: IllegalStateException) {
                    exception.printStackTrace()
                }
            }
        }

        is ExplanationState.Error -> {
            ViewHelper.clearFocus(composeView.rootView)
            // Scrolling is launched separately, so the collector returns without waiting for the
            // scroll.
            coroutineScope.launch {
                scrollState.scrollTo(0)
            }
        }
    }
}
