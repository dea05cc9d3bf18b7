/*
 * Renders the workout screen's bottom sheet, choosing its content from the screen state returned
 * by onTrainBottomSheetState. The sheet can show the workout menu footer, one of two settings
 * panels, the rest timer or its configuration, or the rest timer intro. State is read through
 * lambdas at composition time, and user actions are forwarded to TrainViewModel or to the caller's
 * callbacks. Paired AnimatedVisibility blocks cross-fade between alternatives: the incoming view
 * waits 200 ms, which is as long as the outgoing fade takes.
 */
package app.resttimer.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.workout.explanation.ExplanationAction
import androidx.lifecycle.viewModelScope
import app.resttimer.RestTimerIntroScreen
import app.train.actions.onWorkoutModeChangeCoroutine
import app.workout.session2.CompleteMethod
import defaults.Dimens as DefaultDimens
import kotlinx.coroutines.launch
import train.resttimer.RestTimerConfigState
import train.resttimer.RestTimerState
import app.resttimer.timer.RestTimerScreen
import workoutscreen.ScreenState
import workoutscreen.SessionAction
import com.gartedor.train.states.TrainState
import com.gartedor.train.viewmodels.TrainMenuOptionViewModel
import com.gartedor.train.viewmodels.TrainViewModel

/**
 * Each branch reads its state lambdas during composition, so the branch and the panel visibility
 * are re-evaluated whenever this function recomposes.
 */
@Composable
fun GSTrainBottomSheetContent(
    enabled: Boolean,
    trainViewState: TrainState,
    onRestTimerConfigState: () -> RestTimerConfigState,
    onTrainBottomSheetState: () -> ScreenState,
    onRestTimerEvents: () -> ExplanationAction,
    trainMenuOptionViewModel: TrainMenuOptionViewModel,
    trainViewModel: TrainViewModel,
    onRestTimerState: () -> RestTimerState,
    onCloseClicked: () -> Unit,
    onTooltipClick: () -> Unit,
    onInfoButtonClicked: () -> Unit,
    onRestTimerIntroCtaClick: () -> Unit,
    onWorkoutInfoGotItButtonClicked: () -> Unit,
    isAutoAdvance: Boolean,
    onWorkoutSettingsState: () -> SessionAction,
) {
    // Starts false, so the settings entry in the footer stays hidden until the toggle check below
    // has run.
    var isTrackingSetRepClosureRow by remember { mutableStateOf(false) }

    // The Unit key runs this once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        isTrackingSetRepClosureRow = trainMenuOptionViewModel.featureToggleUseCase.isEnabled()
    }

    // Any ScreenState not matched here falls to the empty else branch and leaves the sheet blank.
    // In the menu branch, the cancel handler launches in viewModelScope rather than a composition
    // scope. The settings handler sets tooltipState to WorkoutSettings and workoutViewState to
    // Start, and Start is the value that reveals trainSettingsContent below.
    when (onTrainBottomSheetState()) {
        is ScreenState.MenuOptions -> WorkoutFooter(
            enabled = enabled,
            showSettings = isTrackingSetRepClosureRow,
            onCancelClicked = { trainViewModel.viewModelScope.launch { trainViewModel.onCancelWorkoutConfirmedClicked() } },
            onFinishClicked = FinishWorkoutAction(trainViewModel),
            onWorkoutSettingsClicked = {
                trainViewModel.tooltipState.value = ScreenState.WorkoutSettings
                trainViewModel.workoutViewState.value = SessionAction.Start
            },
        )
        is ScreenState.WorkoutSettings -> {
            // Shown only while the settings state is Start. If that state is neither Start nor
            // Stop, neither panel is visible.
            AnimatedVisibility(
                visible = onWorkoutSettingsState() == SessionAction.Start,
                enter = fadeIn(tween(durationMillis = 300, delayMillis = 200)),
                exit = fadeOut(tween(durationMillis = 200)),
            ) {
                // This branch requires trainViewState to be TrainState.Content. Any other
                // TrainState makes the cast throw.
                trainSettingsContent(
                    isDarkTheme = enabled,
                    onCloseClicked = onCloseClicked,
                    onInfoButtonClicked = onInfoButtonClicked,
                    trainViewState = trainViewState as TrainState.Content,
                    onWorkoutModeChange = { trainViewModel.viewModelScope.launch { trainViewModel.onWorkoutModeChangeCoroutine(it) } },
                    isEnabled = isAutoAdvance,
                )
            }
            // This panel is the Stop counterpart. Its 200 ms enter delay matches the 200 ms exit
            // of the Start panel, so the two never fade at the same time.
            AnimatedVisibility(
                visible = onWorkoutSettingsState() == SessionAction.Stop,
                enter = fadeIn(tween(durationMillis = 300, delayMillis = 200)),
                exit = fadeOut(tween(durationMillis = 200)),
            ) {
                // Its close action calls onWorkoutInfoGotItButtonClicked, not the sheet's
                // onCloseClicked.
                SettingsContent(
                    isTracking = enabled,
                    onCloseClicked = onWorkoutInfoGotItButtonClicked,
                    dimens = DefaultDimens,
                )
            }
        }
        is ScreenState.RestTimer -> {
            // The running timer and its configuration swap depending on whether the timer is active
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The Box stacks both views in the same space. When the timer stops, it vanishes
                // at once (snap) while the config view appears at once. When the timer starts, the
                // config view fades out over 200 ms, then the timer fades in after a 200 ms delay.
                AnimatedVisibility(
                    visible = onRestTimerConfigState().isRestTimerActive,
                    enter = fadeIn(tween(durationMillis = 300, delayMillis = 200)),
                    exit = fadeOut(snap()),
                ) {
                    RestTimerScreen(
                        enabled = enabled,
                        onRestTimerEvents = onRestTimerEvents,
                        onRestTimerState = onRestTimerState,
                        onPause = { trainViewModel.pauseRestTimer() },
                        onResume = { trainViewModel.resumeRestTimer() },
                        onSkip = { trainViewModel.skipRestTimer() },
                        onEdit = { trainViewModel.editRestTimer() },
                    )
                }
                // This is the exact negation of the block above, so exactly one of the two views
                // is visible for a given isRestTimerActive value.
                AnimatedVisibility(
                    visible = !onRestTimerConfigState().isRestTimerActive,
                    enter = fadeIn(snap()),
                    exit = fadeOut(tween(durationMillis = 200)),
                ) {
                    // The config state is read once here and passed to the content as a single
                    // value.
                    val restTimerConfigState = onRestTimerConfigState()
                    // Duration and the toggles are passed as values to TrainViewModel. The content
                    // keeps no state of its own for these settings.
                    RestTimerConfigContent(
                        enabled = enabled,
                        onDurationSelected = { trainViewModel.onRestDurationSelected(it) },
                        onAutoStartToggled = { trainViewModel.onRestTimerAutoStartToggled(it) },
                        onSoundToggled = { trainViewModel.onRestTimerSoundToggled(it) },
                        onVibrationToggled = { trainViewModel.onRestTimerVibrationToggled(it) },
                        restTimerConfigState = restTimerConfigState,
                        onTooltipClick = onTooltipClick,
                    )
                }
            }
        }

        is ScreenState.RestTimerIntro -> {
            // The enabled flag is passed on as isSuccessfulRest.
            RestTimerIntroScreen(
                isSuccessfulRest = enabled,
                onCtaClick = onRestTimerIntroCtaClick,
            )
        }
        else -> {}
    }
}
