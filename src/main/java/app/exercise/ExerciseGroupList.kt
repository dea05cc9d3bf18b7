package app.exercise

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.dp
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import app.workout.session2.InputFocus
import tracking2.Exercise
import tracking2.InputData
import tracking2.SetIdentifier
import tracking2.TrackingSetGroup

/**
 * Requires a non-empty setGroups, and focusRequestersForRow must hold at least setGroups.size
 * times the largest group's set count, else maxOf() or subList throws.
 */
@Composable
fun ExerciseGroupList(
    scrollState: ScrollState,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    setGroups: List<TrackingSetGroup>,
    shape: Shape = RoundedCornerShape(4),
    onExerciseTickBoxClicked: (SetIdentifier, Boolean, InputData) -> Unit,
    onValueCommitted: (SetIdentifier, Boolean, InputData) -> Unit,
    onExerciseVideoClicked: (List<Exercise>, String, Int) -> Unit,
    focusRequestersForRow: List<InputFocus>,
    coordinates: LayoutCoordinates?,
    rowIndex: Int
) {
    Surface(
        modifier = modifier.padding(horizontal = Dimens.largeGap.dp),
        shape = shape,
        color = if (enabled) ThemeColors.outline else ThemeColors.white,  // Set the background colour of the parent card
        elevation = Dimens.insetMinor.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every group is given as many focus requesters as the largest group has sets
            val size = setGroups.maxOf { it.sets.size }
            // Start of this group's slice. With 3 groups and 4 sets in the largest, the slices are
            // [0,4), [4,8) and [8,12).
            var indexS = 0
            setGroups.forEachIndexed { index, exerciseGroup ->
                val focusRequester = focusRequestersForRow.subList(indexS, indexS + size)
                // Remembering the provider keyed on its inputs keeps the same callback instance
                // across recompositions until one of them changes.
                Render(
                    scrollState = scrollState,
                    enabled = enabled,
                    setGroup = exerciseGroup,
                    onExerciseVideoClicked = remember(onExerciseVideoClicked, setGroups, exerciseGroup, rowIndex) { GroupRowsProvider(onExerciseVideoClicked,setGroups, exerciseGroup,rowIndex)},
                    onExerciseTickBoxClicked = onExerciseTickBoxClicked,
                    onValueCommitted = onValueCommitted,
                    focusRequestersForRow = focusRequester,
                    coordinates = coordinates
                )
                if (setGroups.size > 1 && index < setGroups.size - 1) {  // Add divider between groups
                    Divider(
                        color = if (enabled) ThemeColors.divider else ThemeColors.paleGrey,
                        thickness = 1.dp
                    )
                }
                // Advances by the largest group's set count, not this group's, so every slice has
                // equal length.
                indexS += size
            }
        }
    }
}
