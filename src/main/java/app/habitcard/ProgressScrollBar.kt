/*
 * ScrollIndicator draws one exercise set as a card and leaves its contents to ActivityComponent.
 * The card's background shows whether this is the active set. The callbacks, the shared isComplete
 * state and the scroll state pass through unchanged. Whenever the card's global position changes,
 * the new layout coordinates go to the set's updateExercisesFromLayout.
 */
package app.habitcard

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import tracking2.Set as ExerciseSet

/**
 * isComplete is a MutableState that the caller holds and that is handed down as is, so any write
 * made below is visible to the caller.
 */
@Composable
fun ScrollIndicator(
    scrollState: ScrollState,
    isActiveSet: Boolean,
    modifier: Modifier = Modifier,
    set: ExerciseSet,
    shape: RoundedCornerShape = RoundedCornerShape(4),
    isComplete: MutableState<Boolean>,
    headerCardTitle: String? = null,
    onTitleClick: () -> Unit = {},
    onCheckedChange: () -> Unit = {},
    onDoneClick: () -> Unit = {},
    onDelete: () -> Unit = {}
) {

    // clickable wraps the whole card, so a tap anywhere on it calls onTitleClick, not just a tap
    // on the title.
    Card(
        modifier
            .clickable { onTitleClick() }
            .onGloballyPositioned { set.updateExercisesFromLayout(it) },
        shape = shape,
        backgroundColor = if (isActiveSet) ThemeColors.outline else ThemeColors.white,
        elevation = Dimens.hairline.dp,
        content = {
            // Card body laid out with constraints across the full width
            ConstraintLayout(
                Modifier
                    .fillMaxWidth()
            )
            {
                // Callbacks left at their empty default lambdas do nothing when ActivityComponent
                // invokes them.
                ActivityComponent(
                    headerCardTitle = headerCardTitle,
                    exerciseSet = set,
                    isActiveSet = isActiveSet,
                    onCheckedChange = onCheckedChange,
                    onDoneClick = onDoneClick,
                    isComplete = isComplete,
                    onDelete = onDelete,
                    scrollState = scrollState
                )
            }
        }
    )
}
