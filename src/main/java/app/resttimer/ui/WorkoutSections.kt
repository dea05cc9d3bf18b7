/*
 * Renders tracked workout sections, with a shared focus chain across all their input rows, and
 * ends with a finish button. On each composition a new FocusPairTracker is filled by
 * registerFocusHandlers before the layout loop, because every round reads its focus handlers from
 * the tracker's history. Rounds then take consecutive slices of that history, and roundCount marks
 * where the next slice starts. The sizes must therefore match: the pairs built for all sections
 * have to cover the sum of every round's slice size.
 */
package app.resttimer.ui

import androidx.compose.foundation.ScrollState
import app.habitcard.CapsLabel as Label
import androidx.compose.ui.unit.dp
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import app.ui.widgets.ActionButton
import app.exercise.ExerciseGroupList
import app.workout.session2.FocusPairTracker
import app.workout.session2.InputFocus
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tracking2.Exercise
import tracking2.TrackingSection
import tracking2.SetIdentifier
import tracking2.InputData as TrackedExercise

@Composable
fun WorkoutSections(
    scrollState: ScrollState,
    enabled: Boolean,
    sections: List<TrackingSection>,
    onExerciseVideoClicked: (List<Exercise>, String, Int) -> Unit,
    onExerciseTickBoxClicked: (SetIdentifier, Boolean, TrackedExercise) -> Unit,
    onValueCommitted: (SetIdentifier, Boolean, TrackedExercise) -> Unit,
    onFinishWorkoutClicked: () -> Unit,
    layoutCoordinates: LayoutCoordinates?
) {
    // Create focus manager for the entire workout
    val exerciseFocusHandlerManager = FocusPairTracker()
    
    // Build focus handlers from entire workout structure
    registerFocusHandlers(sections, exerciseFocusHandlerManager)
    
    // Shared empty base; each use starts a separate padding chain.
    val modifier = Modifier
    sections.forEachIndexed { index, section ->
        if (!section.title.isNullOrBlank()) {
            // Unlike round labels, a section title uses largeGap below it, and largeGap on top
            // only for the first section.
            Label(
                modifier = modifier.padding(
                    start = Dimens.largeGap.dp,
                    end = Dimens.largeGap.dp,
                    top = if (index == 0) Dimens.largeGap.dp else Dimens.smallerGap.dp,
                    bottom = Dimens.largeGap.dp
                ),
                isActive = enabled,
                text = section.title,
            )
        }
        // Here setGroupIndex counts rounds within the section, and it is passed on as rowIndex.
        section.rounds.forEachIndexed { setGroupIndex, round ->
            if (!round.roundName.isNullOrBlank()) {
                Label(
                    modifier = modifier.padding(
                        start = Dimens.largeGap.dp,
                        end = Dimens.largeGap.dp,
                        top = 0.dp,
                        bottom = Dimens.largeGap.dp
                    ),
                    isActive = enabled,
                    text = round.roundName,
                    color = if (enabled) ThemeColors.highlight else ThemeColors.lightBlue
                )
            }
            // Calculate how many focus pairs this round will need
            val numSetsInRound = round.setGroups.size
            // setGroups must be non-empty, because maxOf() throws on an empty list. Every set
            // group takes as many pairs as the largest has sets. For example, 3 groups of 2 sets
            // consume 6 pairs.
            val numExercisesInRound = round.setGroups.maxOf { it.sets.size }
            // Groups of uneven size still reserve the maximum each. For example, groups of 1, 3
            // and 2 sets give 3 × 3 = 9 pairs, not 6.
            val totalExercisesInRound = numSetsInRound * numExercisesInRound
            
            // Take the slice of focus handlers that belongs to this round
            val startIndex = exerciseFocusHandlerManager.roundCount
            // Slices run back to back across sections and rounds, because roundCount is never
            // reset inside the loop.
            val endIndex = startIndex + totalExercisesInRound
            // subList throws if history has fewer than endIndex entries, so buildFocusPairs must
            // have produced enough pairs for every round.
            val roundFocusHandlers = exerciseFocusHandlerManager.history.subList(startIndex, endIndex)
            
            // Increment counter for next round
            exerciseFocusHandlerManager.roundCount += totalExercisesInRound
            
            // Gets only this round's slice of focus handlers, in history order.
            ExerciseGroupList(
                scrollState = scrollState,
                enabled = enabled,
                modifier = modifier.padding(
                    bottom = Dimens.largeGap.dp
                ),
                setGroups = round.setGroups,
                onExerciseTickBoxClicked = onExerciseTickBoxClicked,
                onValueCommitted = onValueCommitted,
                onExerciseVideoClicked = onExerciseVideoClicked,
                focusRequestersForRow = roundFocusHandlers,
                coordinates = layoutCoordinates,
                rowIndex = setGroupIndex
            )
        }
    }
    // Same finish button as the non-tracking layout, forwarding to onFinishWorkoutClicked.
    ActionButton(
        enabled = enabled,
        text = stringResource(2132017676),
        modifier = modifier.padding(
            start = Dimens.largeGap.dp,
            top = Dimens.largeGap.dp,
            end = Dimens.largeGap.dp,
            bottom = Dimens.smallerGap.dp,
        ),
        onClickEvent = { onFinishWorkoutClicked() },
    )
    // Fixed 32dp of trailing space.
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * Fills the tracker's history from its pairs. It builds pairs section by section, then appends
 * exactly one history entry per pair, in pair order.
 */
@Composable
fun registerFocusHandlers(
    sections: List<TrackingSection>,
    exerciseFocusHandlerManager: FocusPairTracker
) {
    // Sections are processed in display order, which the slicing in WorkoutSections depends on.
    sections.forEach { section ->
        exerciseFocusHandlerManager.buildFocusPairs(section.rounds)
    }

    // A pair without a next focus is linked to the current focus of the following pair;
    // the last pair is kept as it is
    exerciseFocusHandlerManager.pairs.forEachIndexed { index, inputFocus ->
        when (inputFocus.nextFocus) {
            null -> {
                if (index != exerciseFocusHandlerManager.pairs.size - 1) {
                    // For example, pairs [A(next=null), B] give the history entry
                    // InputFocus(A.currentFocus, B.currentFocus).
                    exerciseFocusHandlerManager.history.add(
                        InputFocus(
                            inputFocus.currentFocus,
                            exerciseFocusHandlerManager.pairs.get(index + 1).currentFocus
                        )
                    )
                } else {
                    exerciseFocusHandlerManager.history.add(inputFocus)
                }
            }
            else -> {
                // A pair that already has a next focus is copied unchanged.
                exerciseFocusHandlerManager.history.add(
                    inputFocus
                )
            }
        }
    }
}
