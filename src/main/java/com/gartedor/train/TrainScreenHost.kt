/*
 * Builds the training screen inside the app theme. It makes the system bars transparent and turns
 * the train view model's LiveData and flows into Compose state. It then hands that state to a
 * bottom-sheet layout, with TrainBottomSheetContent in the sheet and TrainScreenLayout behind it.
 * Two LaunchedEffects restart whenever the latest train event or explanation value changes, and
 * they share the scaffold, sheet and scroll state with the layout. Popup dialogs appear whenever
 * the menu-option view state or the train view state is in its Content case.
 */
package com.gartedor.train

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.findNavController
import app.ui.style.ThemeColors
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.resttimer.ui.GSTrainBottomSheetContent as TrainBottomSheetContent
import app.resttimer.ui.showStateDialog
import app.workout.explanation.ExplanationAction
import app.secureprefs.TrainMenuAction
import app.settings2.DispatchingThunk
import app.settings2.SettingsDispatchAction
import app.settings2.SettingsOrGS66TrainAction
import app.settings2.SettingsOrTrainAction
import workoutscreen.PopupUiState
import com.gartedor.train.states.TrainState
import app.ui.style.ThemedContainer as AppTheme
import train.ui.DisposableEffectLambda
import train.ui.TrainEventHandler
import train.ui.TrainInitAction
import train.ui.TrainLaunchAction
import train.ui.TrainMenuOptionAction
import train.ui.paddingModifier
import app.ui.widgets.BackgroundBottomSheet
import app.ui.widgets.rememberBottomSheetState

/**
 * The opt-in covers the experimental Compose UI API, which includes the software keyboard
 * controller read below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TrainScreenHost(
    fragment: TrainFragment,
    composeView: ComposeView
) {
    AppTheme {
        // Read on each composition and used for the bar icons, both dialogs, the sheet background
        // and the sheet content, so a system theme switch recomposes all of them.
        val isDarkTheme = isSystemInDarkTheme()
        val systemUiController = rememberSystemUiController()

        // Runs on every recomposition rather than in an effect; dark icons are requested only in
        // light theme, e.g. light theme gives darkIcons = true.
        systemUiController.setSystemBarsColor(
            color = Color.Transparent,
            darkIcons = !isDarkTheme
        )

        val focusManager = LocalFocusManager.current
        val view = LocalView.current

        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
        // resumes afterwards.
        val workoutIdState = fragment.trainViewModel.workoutIdFlow.collectAsStateWithLifecycle()
        // Until the LiveData emits, the value is TrainState.Loading, so the Content check further
        // down fails and no train dialog is shown.
        val viewState = fragment.trainViewModel.viewState.observeAsState(TrainState.Loading)
        val viewEvents = fragment.trainViewModel.viewEvents
        // Null until the first event arrives; its value is the key that restarts the first
        // LaunchedEffect.
        val trainEvent = viewEvents.observeAsState()

        // Plain collectAsState, unlike the flows below, keeps collecting while composed regardless
        // of lifecycle; ExplanationAction.None is shown until the first emission.
        val explanationState =
            fragment.trainViewModel._viewEvents.collectAsState(ExplanationAction.None)
        val workoutViewState = fragment.trainViewModel.countdownFlow.collectAsStateWithLifecycle()
        val trackingViewEnabledState =
            fragment.trainViewModel.trackingViewEnabledFlow.collectAsStateWithLifecycle()
        val sessionActionState = fragment.trainViewModel.workoutViewState.collectAsStateWithLifecycle()
        val keyboardController = LocalSoftwareKeyboardController.current

        // The menu option view state is observed with the train state's initial value.
        val menuOptionViewState =
            fragment.trainMenuOptionViewModel.viewState.observeAsState(PopupUiState.Empty)

        val scrollState = rememberScrollState()
        // This scope is cancelled when the host leaves composition, which stops any sheet
        // animation launched from it.
        val coroutineScope = rememberCoroutineScope()

        val scaffoldState = rememberScaffoldState()
        // Fixed reference value that the sheet's current value is compared against further down.
        val modalBottomSheetValue = ModalBottomSheetValue.Hidden
        val bottomSheetState = rememberBottomSheetState()

        val screenState = fragment.trainViewModel.tooltipState.collectAsStateWithLifecycle()
        val tooltipState = fragment.trainViewModel.restTimerState.collectAsStateWithLifecycle()

        // Back presses are intercepted for as long as this host is composed; each press builds a
        // fresh TrainMenuOptionAction with the current sheet state, scope and focus manager.
        BackHandler(
            onBack = { TrainMenuOptionAction(bottomSheetState, coroutineScope, focusManager, fragment).invoke() }
        )

        // Keyed on the event value: a new value cancels the running block and starts another,
        // while an emission equal to the previous one does not restart it.
        LaunchedEffect(trainEvent.value) {
            collectTrainUiState(bottomSheetState, composeView, fragment, scaffoldState, coroutineScope, trainEvent, scrollState)
        }

        LaunchedEffect(explanationState.value) {
            // The nav controller is looked up from the host view again each time the explanation
            // value changes.
            collectTrainSideEffects(bottomSheetState, view, fragment, view.findNavController(), scaffoldState, composeView, explanationState)
        }

        val regularAction1 = menuOptionViewState.value
        // Only the Content case shows a dialog; PopupUiState.Empty shows nothing.
        if (regularAction1 is PopupUiState.Content) {
            val popupDialogState = regularAction1.popupDialogState
            val menuOptionAction = TrainInitAction(popupDialogState, fragment)
            val trainMenuAction = TrainMenuAction(1, fragment)

            // The dialog stays composed only while the state remains Content and disappears on the
            // first recomposition after it changes.
            showStateDialog(
                isDarkTheme,
                popupDialogState,
                menuOptionAction,
                { trainMenuAction.invoke() }
            )
        }

        val regularAction = viewState.value
        // This check is independent of the menu-option one, so both dialogs can be composed at
        // once.
        if (regularAction is TrainState.Content) {
            val popupDialogState = regularAction.popupDialogState
            val trainLaunchAction = TrainEventHandler(popupDialogState, fragment)
            val settingsDispatchAction = SettingsDispatchAction(2, fragment)

            showStateDialog(
                isDarkTheme,
                popupDialogState,
                trainLaunchAction,
                settingsDispatchAction
            )
        }

        val targetValue = bottomSheetState.currentValue
        // currentValue changes only after the sheet settles, so the effect starts once the sheet
        // is shown rather than when opening begins.
        if (targetValue != modalBottomSheetValue) {
            // Keyed on Unit, it is entered each time the sheet leaves Hidden, and it is disposed
            // when the sheet returns to Hidden because the effect leaves composition.
            DisposableEffect(
                Unit,
                DisposableEffectLambda(fragment, keyboardController)
            )
        }

        // Survives recomposition and starts as null; it is passed to the layout as its layout
        // coordinates holder.
        val sharedFlowState = remember {
            mutableStateOf<LayoutCoordinates?>(null)
        }

        // Dark theme uses the primary color behind the sheet, and light theme uses the background
        // color.
        val backgroundColor = if (isDarkTheme) {
            ThemeColors.primary
        } else {
            ThemeColors.background
        }
        val sheetModifier = Modifier.paddingModifier()
        // Most sheet inputs are passed as reader lambdas so their values are read inside the sheet
        // content; viewState.value and trackingViewEnabledState.value are read here instead, so
        // changes to them recompose this host.
        BackgroundBottomSheet(
            darkTheme = isDarkTheme,
            bottomSheetState = bottomSheetState,
            backgroundColor = backgroundColor,
            modifier = sheetModifier,
            sheetContent = {
                TrainBottomSheetContent(
                    isDarkTheme,
                    viewState.value,
                    { tooltipState.value },
                    { screenState.value },
                    { explanationState.value },
                    fragment.trainMenuOptionViewModel,
                    fragment.trainViewModel,
                    { workoutViewState.value },
                    { TrainLaunchAction(coroutineScope, bottomSheetState, fragment).invoke() },
                    { fragment.trainViewModel.onTooltipClick() },
                    DispatchingThunk(fragment, 2),
                    { SettingsOrTrainAction(fragment, 1).invoke() },
                    { SettingsOrGS66TrainAction(fragment, 2).invoke() },
                    trackingViewEnabledState.value,
                    { sessionActionState.value }
                )
            },
            backgroundContent = {
                TrainScreenLayout(
                    focusManager = focusManager,
                    scaffoldState = scaffoldState,
                    listState = isDarkTheme,
                    saveListState = workoutIdState,
                    view = fragment,
                    composeView = composeView,
                    viewState = viewState,
                    topBarState = explanationState,
                    viewModelState = workoutViewState,
                    scrollState = scrollState,
                    layoutCoordinates = sharedFlowState,
                    keyboardController = keyboardController
                )
            }
        )
    }
}
