/*
 * Lays out a workout's sections as stacked composables: an optional caps label for each section
 * and round, then one card per set, and finally a finish button and bottom spacer. Cards in a set
 * group share rounded outer corners and are split by dividers, so the group reads as one card.
 * Data flows from sections to rounds to set groups to sets. Each set's tick state is a remembered
 * MutableState seeded from TrainWorkoutCache and passed both to the card and to the
 * ToggleStateUpdater built with onExerciseTickBoxClicked. Title taps are wired through
 * ExerciseListBuilder with the set group and its index.
 */
package app.resttimer.ui

import androidx.compose.foundation.ScrollState
import app.habitcard.CapsLabel as Label
import androidx.compose.ui.unit.dp
import app.habitcard.ScrollIndicator
import cache.TrainWorkoutCache
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import app.ui.widgets.ActionButton
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tracking2.Exercise
import tracking2.Section
import tracking2.SetIdentifier

@Composable
fun ExerciseSections(
    scrollState: ScrollState,
    enabled: Boolean,
    sections: List<Section>,
    onExerciseVideoClicked: (List<Exercise>, String, Int) -> Unit,
    onExerciseTickBoxClicked: (setIdentifier: SetIdentifier, completed: Boolean) -> Unit,
    onFinishWorkoutClicked: () -> Unit
) {
    // Shared empty base. Each padding call below builds its own chain from it, so one element's
    // padding never carries over to another.
    val modifier = Modifier
    sections.forEachIndexed { sectionIndex, section ->
        if (!section.title.isNullOrBlank()) {
            // Shown only for a non-blank title. The first section gets a largeGap top margin to
            // clear the top of the screen, and later sections get smallerGap.
            Label(
                modifier = modifier.padding(
                    start = Dimens.largeGap.dp,
                    end = Dimens.largeGap.dp,
                    top = if (sectionIndex == 0) Dimens.largeGap.dp else Dimens.smallerGap.dp,
                    bottom = Dimens.smallerGap.dp
                ),
                isActive = enabled,
                text = section.title,
            )
        }
        section.rounds.forEachIndexed { roundIndex, round ->
            if (!round.roundName.isNullOrBlank()) {
                // Top padding has three cases. The first round of the first section with no
                // section title gets largeGap. The first round under a titled section gets 0,
                // because the title label already adds smallerGap below itself. Every other round
                // gets smallerGap, including the first round of a later untitled section.
                Label(
                    modifier = modifier.padding(
                        start = Dimens.largeGap.dp,
                        end = Dimens.largeGap.dp,
                        top = if (roundIndex == 0 && sectionIndex == 0 && section.title.isNullOrBlank())
                            Dimens.largeGap.dp
                        else if (roundIndex == 0 && !section.title.isNullOrBlank()) 0.dp
                        else Dimens.smallerGap.dp,
                        bottom = Dimens.smallerGap.dp
                    ),
                    isActive = enabled,
                    text = round.roundName,
                    color = if (enabled) ThemeColors.highlight else ThemeColors.lightBlue
                )
            }
            // setGroupIndex is the group's position within its round and is passed to
            // ExerciseListBuilder as index.
            round.setGroups.forEachIndexed { setGroupIndex, setGroup ->
                setGroup.sets.forEachIndexed { index, set ->
                    val isFirst = remember(index) { index == 0 }
                    // Keyed on lastIndex as well, so isLast is recomputed when the group's size
                    // changes. For example, with 3 sets only index 2 is last.
                    val isLast =
                        remember(index, setGroup.sets.lastIndex) { index == setGroup.sets.lastIndex }
                    // Corner shape follows the set's position: a lone set is rounded on all
                    // corners, the first on top, the last on the bottom, and middle sets are
                    // square.
                    val border: RoundedCornerShape = if (isFirst && isLast) {
                        RoundedCornerShape(Dimens.insetTiny.dp)
                    } else if (isFirst) {
                        RoundedCornerShape(
                            topStart = Dimens.insetTiny.dp,
                            topEnd = Dimens.insetTiny.dp
                        )
                    } else if (isLast) {
                        RoundedCornerShape(
                            bottomEnd = Dimens.insetTiny.dp,
                            bottomStart = Dimens.insetTiny.dp
                        )
                    } else {
                        RoundedCornerShape(0.dp)
                    }
                    // Keyed by the set identifier, so the cache is read only when this set first
                    // composes or its identifier changes. A null completedSets yields false.
                    val completedState =
                        remember(set.identifier) {
                            mutableStateOf(
                                TrainWorkoutCache.completedSets?.contains(set.identifier) ?: false
                            )
                        }

                    // Padding follows the same positions as the shape: vertical smallerGap only on
                    // the group's outer edges, so adjacent sets in a group sit flush against each
                    // other.
                    val exerciseModifier = if (isFirst && isLast) {
                        modifier.padding(
                            start = Dimens.largeGap.dp,
                            top = Dimens.smallerGap.dp,
                            end = Dimens.largeGap.dp,
                            bottom = Dimens.smallerGap.dp,
                        )
                    } else {
                        if (isFirst) {
                            modifier.padding(
                                start = Dimens.largeGap.dp,
                                top = Dimens.smallerGap.dp,
                                end = Dimens.largeGap.dp,
                            )
                        } else if (isLast) {
                            modifier.padding(
                                start = Dimens.largeGap.dp,
                                end = Dimens.largeGap.dp,
                                bottom = Dimens.smallerGap.dp,
                            )
                        } else {
                            modifier.padding(
                                start = Dimens.largeGap.dp,
                                end = Dimens.largeGap.dp
                            )
                        }
                    }
                    // The same completedState object goes to both isComplete and
                    // ToggleStateUpdater, so the card and the tick handler share one state holder.
                    ScrollIndicator(
                        scrollState = scrollState,
                        isActiveSet = enabled,
                        modifier = exerciseModifier,
                        set = set,
                        shape = border,
                        isComplete = completedState,
                        headerCardTitle = set.exerciseName,
                        onCheckedChange = ToggleStateUpdater(
                            completedState,
                            onExerciseTickBoxClicked,
                            set
                        ),
                        onTitleClick = ExerciseListBuilder(
                            onExerciseVideoClicked,
                            setGroup,
                            set,
                            index = setGroupIndex
                        )
                    )
                    // Drawn between sets of a group but not after the last one, so there is none
                    // below a group's last set; its colour follows enabled.
                    if (!isLast) {
                        Divider(
                            modifier = modifier.padding(
                                start = Dimens.largeGap.dp,
                                end = Dimens.largeGap.dp,
                            ),
                            color = if (enabled) ThemeColors.darkLine else ThemeColors.lightLine,
                            thickness = 1.dp
                        )
                    }
                }
            }
        }
    }
    // Rendered once after all sections with the same enabled flag; its click forwards to
    // onFinishWorkoutClicked.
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
    // Fixed 32dp of trailing space below the button.
    Spacer(modifier = Modifier.height(32.dp))
}
