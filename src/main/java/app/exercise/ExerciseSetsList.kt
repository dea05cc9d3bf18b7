/*
 * Draws one exercise card: an image button, a header showing the upper-cased exercise name, a
 * plural set count and a target summary, and below them one TrackingSetRow per set. The summary
 * texts are worked out from the set group on each composition, before the ConstraintLayout places
 * its three children. Rows index into focusRequestersForRow by set position, so that list needs at
 * least as many entries as there are sets, or indexing fails.
 */
package app.exercise

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.R
import app.data.workout.ExerciseType2 as ExerciseType
import app.habitcard.drawHeader as HabitCardHeader
import app.ui.style.Dimens
import app.ui.widgets.ImageItem
import app.workout.session2.InputFocus
import tracking2.InputData
import tracking2.SetIdentifier
import tracking2.TrackingSetGroup

@Composable
fun Render(
    scrollState: ScrollState,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    setGroup: TrackingSetGroup,
    onExerciseVideoClicked: () -> Unit,
    onExerciseTickBoxClicked: (SetIdentifier, Boolean, InputData) -> Unit,
    onValueCommitted: (SetIdentifier, Boolean, InputData) -> Unit,
    focusRequestersForRow: List<InputFocus>,
    coordinates: LayoutCoordinates?
) {
    val context = LocalContext.current
    val exerciseSets = setGroup.sets

    val exerciseNameUppercase = setGroup.exerciseName
        .uppercase()

    val sizeOfSets = exerciseSets.size
    // The count is passed twice: once to pick the plural form and once as the format argument.
    val setsSummary = context.resources.getQuantityString(
        R.plurals.SetsFormatString, sizeOfSets, sizeOfSets
    )

    // The summary is empty when the type is null or when the group has no targets of the matching
    // kind.
    val valueSummary = when (setGroup.exerciseType) {
        null -> ""
        ExerciseType.Reps, ExerciseType.Weight -> {
            // The lowest minimum and the highest maximum may come from different targets, so
            // targets 8–10 and 6–12 give "6 - 12 Reps".
            val min = setGroup.repsTargets.minByOrNull {
                it.min
            }
            val max = setGroup.repsTargets.maxByOrNull {
                it.max
            }
            if (max == null || min == null) {
                ""
            } else {
                // When both ends are equal, takeIf yields null and the elvis branch prints one
                // value, so min 1 and max 1 give "1 Rep".
                val repsString = if (max.max == 1) "Rep" else "Reps"
                "${min.min} - ${max.max} $repsString"
                    .takeIf { min.min != max.max }
                    ?: "${min.min} ${if (min.min == 1) "Rep" else "Reps"}"
            }
        }
        ExerciseType.Time -> {
            // Only the single largest time target is shown.
            val max = setGroup.timeTargets.maxByOrNull {
                it.target
            }
            if (max == null) {
                ""
            } else {
                // The target is truncated to whole seconds, so 90.0 becomes 90 seconds.
                val seconds = max.target.toLong()
                // For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, formatted as
                // "01:02:05" before the time formatter receives it.
                val hours = seconds / 3600
                val minutes = (seconds % 3600) / 60
                val remainingSeconds = seconds % 60
                setGroup.timeFormatter.formatTime(
                    String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
                )
            }
        }
    }

    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        val (
            exerciseVideoReference,
            exerciseSummary,
            setDetailsReference
        ) = createRefs()

        // The icon differs between the enabled and disabled states
        ImageItem(
            if (enabled) 2131231187 else 2131231188,
            Modifier.constrainAs(exerciseVideoReference) {
                top.linkTo(parent.top, margin = Dimens.mediumGap.dp)
                start.linkTo(parent.start, margin = Dimens.mediumGap.dp)
            },
            setGroup.thumbnailUrl,
            onExerciseVideoClicked,
            setGroup.videoUrl != null
        )

        HabitCardHeader(
            enabled,
            Modifier.constrainAs(exerciseSummary) {
                // Pinning both top and bottom to the image, together with fillToConstraints
                // height, gives the header the same height as the image.
                top.linkTo(exerciseVideoReference.top)
                bottom.linkTo(exerciseVideoReference.bottom)
                // The header spans from the image's end to the parent's end, and bias 0 keeps
                // wrapped content against the image side.
                linkTo(
                    start = exerciseVideoReference.end,
                    end = parent.end,
                    startMargin = Dimens.smallGap.dp,
                    endMargin = Dimens.mediumGap.dp,
                    startGoneMargin = 0.dp,
                    endGoneMargin = 0.dp,
                    bias = 0f
                )
                // preferredWrapContent lets the header wrap its text while staying within the
                // space between the links.
                width = Dimension.preferredWrapContent
                height = Dimension.fillToConstraints
            },
            exerciseNameUppercase,
            setsSummary,
            valueSummary
        )

        Column(
            modifier = Modifier.constrainAs(setDetailsReference) {
                // Linking the column to the parent's bottom makes the rows set the card's bottom
                // edge beneath the image.
                top.linkTo(exerciseVideoReference.bottom, margin = Dimens.mediumGap.dp)
                start.linkTo(parent.start, margin = Dimens.mediumGap.dp)
                end.linkTo(parent.end, margin = Dimens.mediumGap.dp)
                bottom.linkTo(parent.bottom, margin = Dimens.mediumGap.dp)
                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The index picks the row's focus entry and is also passed to the row itself.
            exerciseSets.forEachIndexed { index, set ->
                TrackingSetRow(
                    scrollState,
                    enabled,
                    set,
                    index,
                    onExerciseTickBoxClicked,
                    onValueCommitted,
                    focusRequestersForRow[index],
                    coordinates
                )
            }
        }
    }
}
