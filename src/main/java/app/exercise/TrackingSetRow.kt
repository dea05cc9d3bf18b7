/*
 * Renders one row of a tracked set, with one column per input field and a tick button that marks
 * the set complete or not. On every layout pass the row stores its vertical offset from
 * parentCoordinates and its height in TrackingCoordinatesCache, keyed by the set. When the tick is
 * pressed, TrackingSetRowEffect reads that cache to scroll the row into view. The checked state is
 * shared by the text fields and the tick handler, so a committed value reports whether the set is
 * ticked at that moment. offsetFromAncestor gives the row its position by summing positions up the
 * layout tree.
 */
package app.exercise

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.style.AppTypography
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import app.ui.widgets.TickToggleButton
import app.workout.session2.InputFocus
import cache.TrainWorkoutCache
import kotlinx.coroutines.launch
import app.resttimer.ui.listSaver as LocalUnitLabel
import scroll.coordinates.SetCoordinates
import scroll.coordinates.TrackingCoordinatesCache
import tracking2.InputData
import tracking2.InputField
import tracking2.SetIdentifier
import tracking2.TrackingSet

@Composable
fun TrackingSetRow(
    scrollState: ScrollState,
    isSelected: Boolean,
    set: TrackingSet,
    rowIndex: Int,
    onExerciseTickBoxClicked: (setIdentifier: SetIdentifier, isComplete: Boolean, trackingSetSummary: InputData) -> Unit,
    onValueCommitted: (setIdentifier: SetIdentifier, completeAll: Boolean, inputData: InputData) -> Unit,
    focusRequesterInTheRow: InputFocus,
    parentCoordinates: LayoutCoordinates?,
) {
    // The tick handler is a suspend function, so it is launched in this scope, which is tied to
    // the row's composition.
    val coroutineScope = rememberCoroutineScope()
    // Density and the focus manager are read here because CompositionLocals can only be read in
    // composition, not inside the launched handler.
    val localDensity = LocalDensity.current
    val focusManager = LocalFocusManager.current
    // Seeded from the completed-set cache for this set; a null cache means unchecked. Later changes
    // to the cache are not re-read.
    val checked = remember(set.identifier) { mutableStateOf(TrainWorkoutCache.completedSets?.contains(set.identifier) ?: false) }

    // The cache entry is rewritten whenever the row is repositioned, so scroll decisions use the
    // latest layout. For example, a row at y 340.7 px with height 56 is stored as
    // SetCoordinates(340, 56), because toInt truncates.
    Row(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            TrackingCoordinatesCache.cache[set] =
                SetCoordinates(offsetFromAncestor(coordinates, parentCoordinates).y.toInt(), coordinates.size.height)
        },
        horizontalArrangement = Arrangement.spacedBy(Dimens.smallerGap.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Every column gets the same weight, so the fields split the width left after the tick
        // button equally.
        set.inputTypes.forEachIndexed { index, type ->
            Column(
                modifier = Modifier.weight(0.99f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only the first row shows the column headers
                if (rowIndex == 0) {
                    // The when has no else branch, so these three cases cover every InputField
                    // kind.
                    val label = when (type) {
                        is InputField.ShortNumberField -> stringResource(R.string.reps)
                        is InputField.TimeInputField -> stringResource(R.string.time)
                        is InputField.DecimalInputField -> LocalUnitLabel.current
                    }
                    // The header is highlighted only while the row is selected.
                    Text(
                        text = label,
                        color = if (isSelected) ThemeColors.surfaceLight else ThemeColors.mutedText,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppTypography.captionTextStyle,
                        lineHeight = 19.sp,
                    )
                }

                // onCommit is remembered per field type, callback and set, and it reads
                // checked.value only when called. isFirstEntry is true only for the field at index
                // 1.
                exerciseTextField(
                    enabled = isSelected,
                    isChecked = checked,
                    state = type,
                    onCommit = remember(type, onValueCommitted, set) {
                        { onValueCommitted(set.identifier, checked.value, set.toSummary()) }
                    },
                    focusState = focusRequesterInTheRow,
                    isFirstEntry = index == 1,
                    set = set,
                    scrollState = scrollState,
                )
            }
        }

        // Both ticking and unticking go through TrackingSetRowEffect, which flips checked itself.
        TickToggleButton(
            enabled = isSelected,
            selected = checked.value,
            onTickClicked = {
                coroutineScope.launch {
                    TrackingSetRowEffect(
                        set = set,
                        scrollState = scrollState,
                        coroutineScope = coroutineScope,
                        localDensity = localDensity,
                        checked = checked,
                        onExerciseTickBoxClicked = onExerciseTickBoxClicked,
                        focusRequesterInTheRow = focusRequesterInTheRow,
                        focusManager = focusManager,
                    )
                }
            },
        )
    }
}

/**
 * Recurses up the tree until the direct parent is the ancestor, adding each positionInParent on
 * the way. For example, a node at y 20 inside a parent at y 100, whose own parent is the ancestor,
 * gets y 120. If the ancestor is null or is never reached, the sum runs up to the root.
 */
fun offsetFromAncestor(layoutCoordinates: LayoutCoordinates, ancestor: LayoutCoordinates?): Offset {
    return if (layoutCoordinates.parentLayoutCoordinates == ancestor) {
        layoutCoordinates.positionInParent()
    } else {
        val parentCoordinates = layoutCoordinates.parentLayoutCoordinates
        val parentOffset = parentCoordinates?.let { offsetFromAncestor(it, ancestor) } ?: Offset.Zero
        val res = parentOffset + layoutCoordinates.positionInParent()
        res
    }
}
