/*
 * Renders the train screen's body as a full-size scrollable column whose contents depend on the
 * current TrainState. A Content state builds remembered callbacks around the fragment and hands
 * them to ExerciseListContent, along with the shared scroll state and the column's last recorded
 * layout coordinates. A Loading state pops the navigation back stack once, and any other state
 * draws nothing. The column writes its coordinates into the caller's MutableState after each
 * layout pass and the Content branch reads them back, so the list receives null until the first
 * layout has happened.
 */
package com.gartedor.train

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.gartedor.fitness.data.product.di.ApiModuleSettingsFunction
import app.resttimer.ui.ExerciseListContent
import train.ui.CardExercisesLambda
import train.ui.SetIdentifierLambda
import train.ui.SetInputLambda
import train.ui.SetSaveLambda
import androidx.navigation.findNavController
import app.onboarding2.OnboardingCompletionAction
import app.ui.style.ThemeColors
import com.gartedor.train.states.TrainState as WorkoutContentState

/**
 * saveListState picks the background colour and is also forwarded as the list's isTracking flag;
 * layoutCoordinates is both written and read inside this function.
 */
@Composable
fun TrainScreenContent(
    saveListState: Boolean,
    viewState: State<WorkoutContentState>,
    scrollState: ScrollState,
    view: TrainFragment,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    composeView: ComposeView,
    layoutCoordinates: MutableState<LayoutCoordinates?>
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged(remember { ApiModuleSettingsFunction(2) }.let { f -> { size -> f.invoke(size) } })
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = if (saveListState) ThemeColors.alternateBackground else ThemeColors.defaultBackground,
                    shape = RectangleShape
                )
                .verticalScroll(scrollState)
                // Keeps the column's coordinates for the exercise list
                .onGloballyPositioned { layoutCoordinates.value = it }
        ) {
            // Reading viewState.value during composition makes this block recompose whenever a new
            // state object is published.
            when (val state = viewState.value) {
                is WorkoutContentState.Content -> {
                    // Reading the MutableState here ties this branch to its updates, so each new
                    // layout position triggers a recomposition with fresh coordinates.
                    val parentCoordinates = layoutCoordinates.value
                    // Each callback is remembered against the objects it wraps, so recompositions
                    // reuse the same instances and only a new fragment or keyboard controller
                    // rebuilds them.
                    val cardExercisesLambda = remember(view) { CardExercisesLambda(view) }
                    val setIdentifierLambda = remember(view) { SetIdentifierLambda(view) }
                    val setSaveLambda = remember(view, keyboardController) { SetSaveLambda(view, keyboardController) }
                    val setInputLambda = remember(view) { SetInputLambda(view) }
                    val launchSuccess: OnboardingCompletionAction =
                        remember(focusManager, view) { OnboardingCompletionAction(1, focusManager, view) }

                    ExerciseListContent(
                        scrollState = scrollState,
                        state = state,
                        isTracking = saveListState,
                        onExerciseVideoClicked = cardExercisesLambda,
                        onNonTrackingExerciseComplete = setIdentifierLambda,
                        onTrackingExerciseComplete = setSaveLambda,
                        onValueCommitted = setInputLambda,
                        onFinishWorkoutClicked = { launchSuccess() },
                        listItemCoordinates = parentCoordinates,
                    )
                }

                is WorkoutContentState.Loading -> {
                    // Runs once when the Loading state enters composition, not on every
                    // recomposition while the state stays Loading.
                    LaunchedEffect(Unit) {
                        // The NavController is looked up from the hosting ComposeView, which
                        // throws if that view has no navigation controller attached.
                        composeView.findNavController().popBackStack()
                    }
                }

                else -> Unit
            }
        }

    }
}
