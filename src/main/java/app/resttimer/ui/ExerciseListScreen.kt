/*
 * Shows a workout's exercise list in one of two layouts, chosen by the loaded state's
 * isTrackingSetRep flag. The weight unit's short title is shared through a composition local, so
 * nested rows can read it without passing it down. Both layouts get the same scroll state, enabled
 * flag and video callback. The completion and value callbacks are wrapped in small adapter objects
 * that are remembered per callback.
 */
package app.resttimer.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.LayoutCoordinates
import com.gartedor.train.states.TrainState.Content as Loaded
import tracking2.Exercise
import tracking2.InputData
import tracking2.SetIdentifier

/**
 * Holds the weight unit's short title for descendants. Because of neverEqualPolicy, every provided
 * value counts as changed, so readers recompose even when the same string is provided again.
 */
val listSaver = compositionLocalOf<String>(neverEqualPolicy()) { "" }

@Composable
fun ExerciseListContent(
	scrollState: ScrollState,
	state: Loaded,
	isTracking: Boolean,
	onExerciseVideoClicked: (List<Exercise>, String, Int) -> Unit,
	onNonTrackingExerciseComplete: (SetIdentifier, Boolean) -> Unit,
	onTrackingExerciseComplete: (SetIdentifier, Boolean, InputData) -> Unit,
	onValueCommitted: (SetIdentifier, Boolean, InputData) -> Unit,
	onFinishWorkoutClicked: () -> Unit,
	listItemCoordinates: LayoutCoordinates?,
) {
	val eachWeight = state.weightUnitShortTitle

	CompositionLocalProvider(listSaver provides eachWeight) {
		// Non-tracking sections take only a tick-box toggle. Tracking sections also commit input
		// values and receive the list item's layout coordinates.
		if (!state.isTrackingSetRep) {
			ExerciseSections(
				scrollState = scrollState,
				enabled = isTracking,
				sections = state.listOfNonTrackingSections,
				onExerciseVideoClicked = onExerciseVideoClicked,
				onExerciseTickBoxClicked = remember(onNonTrackingExerciseComplete) {
					ToggleIdentifierAction(onNonTrackingExerciseComplete)
				},
				onFinishWorkoutClicked = remember(onFinishWorkoutClicked) { ActionRunner(onFinishWorkoutClicked) },
			)
		} else {
			WorkoutSections(
				scrollState = scrollState,
				enabled = isTracking,
				sections = state.listOfTrackingSections,
				onExerciseVideoClicked = onExerciseVideoClicked,
				onExerciseTickBoxClicked = remember(onTrackingExerciseComplete) {
					TrackingCompleteAdapter(onTrackingExerciseComplete)
				},
				onValueCommitted = remember(onValueCommitted) { TrackingValueCommitAdapter(onValueCommitted) },
				onFinishWorkoutClicked = onFinishWorkoutClicked,
				layoutCoordinates = listItemCoordinates
			)
		}
	}
}
