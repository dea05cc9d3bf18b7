/*
 * Draws a full-screen settings panel where the user picks a workout type: a close icon, a heading,
 * a labelled info icon and two side-by-side cards. It holds no state of its own. Colours come from
 * isDarkTheme, the highlighted card from trainViewState, and every tap is passed to the caller's
 * callbacks. Choosing a card calls onWorkoutModeChange with a WorkoutType, and the caller must
 * supply a new trainViewState for the highlight to move.
 */
package app.resttimer.ui

import com.gartedor.fitness.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.style.AppTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import com.gartedor.train.states.TrainState as WorkoutContentState
import workout.WorkoutType
import train.ui.showInfoCard

/**
 * File-level aliases for shared theme values, read once, so the layout below uses short names;
 * Dimens numbers become dp through .dp.
 */
private val azure = ThemeColors.azure
private val black = ThemeColors.black
private val darkGrey = ThemeColors.darkGrey
private val lightGrey = ThemeColors.lightGrey
private val lightPink = ThemeColors.lightPink
private val white = ThemeColors.white
private val smallGap = Dimens.smallGap.dp
/**
 * Alias names differ from their sources here and on the chipPadding line, so check the right-hand
 * side before changing a gap.
 */
private val mediumSmallGap = Dimens.smallerGap.dp
private val mediumGap = Dimens.mediumGap.dp
private val mediumLargeGap = Dimens.chipPadding.dp
private val largeGap = Dimens.largeGap.dp
private val xxLargeGap = Dimens.xxLargeGap.dp

/**
 * Stateless composable: it recomposes only from its parameters, and each branch on isDarkTheme
 * picks between two fixed palette entries.
 */
@Composable
fun trainSettingsContent(
    isDarkTheme: Boolean,
    onCloseClicked: () -> Unit,
    onInfoButtonClicked: () -> Unit,
    trainViewState: WorkoutContentState.Content,
    onWorkoutModeChange: (WorkoutType) -> Unit,
    isEnabled: Boolean,
) {
    // A Box draws its children on top of each other from the top-start corner, so the close icon,
    // heading row and Column all begin at the same origin inside this padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = if (isDarkTheme) azure else lightPink,
                shape = RectangleShape
            )
            .padding(
                top = mediumGap,
                bottom = xxLargeGap
            )
    ) {
        // Tapping only calls onCloseClicked; hiding the sheet is up to the caller.
        Image(
            painter = painterResource(R.drawable.baseline_close_24_icon),
            contentDescription = "Workout settings icon",
            modifier = Modifier.clickable { onCloseClicked() },
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(if (isDarkTheme) lightGrey else azure)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // uppercase() in Kotlin uses Locale.ROOT, so the heading casing does not depend on the
            // device language.
            Text(
                text = stringResource(R.string.select_workout_type_msg).uppercase(),
                modifier = Modifier
                    .padding(
                        top = largeGap,
                        bottom = largeGap
                    ),
                color = if (isDarkTheme) lightGrey else black,
                style = AppTypography.smallTypography.h5,
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = largeGap,
                    top = mediumLargeGap,
                    end = largeGap,
                )
        ) {
            // Because the Box overlaps its children, this spacer plus the Column's top padding are
            // what push the style label and cards below the close icon and heading.
            Spacer(Modifier.height(xxLargeGap))
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text =  stringResource(R.string.workout_style_msg).uppercase(),
                    modifier = Modifier
                        .padding(
                            top = largeGap,
                            bottom = largeGap
                        ),
                    color = if (isDarkTheme) lightGrey else azure,
                    style = AppTypography.smallTypography.h5,
                )
                // Modifier order matters: size fixes 20dp, then padding smallGap shrinks the drawn
                // icon inside it, and clickable after padding makes only that inner area respond
                // to taps.
                Image(
                    painter = painterResource(R.drawable.info_24),
                    contentDescription = "info icon",
                    modifier = Modifier
                        .size(20.dp)
                        .padding(smallGap)
                        .clickable(onClick = { onInfoButtonClicked() }),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(if (isDarkTheme) white else darkGrey)
                )
            }
            // Both cards take weight(1f), so they split the width equally after the mediumSmallGap
            // between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(mediumSmallGap),
            ) {
                // left side tabataTimer button
                showInfoCard(
                    selected = isDarkTheme,
                    showDivider = !trainViewState.isTrackingSetRep,
                    iconId = if (isDarkTheme) R.drawable.tabata_icon_dark else R.drawable.tabata_icon_light,
                    title = stringResource(R.string.card_view_tabata_short_title),
                    description = stringResource(R.string.card_view_tabata_line_2),
                    imageContentDescription = stringResource(R.string.card_view_tabata_line_3),
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            // showDivider is the opposite of the right card's, so exactly one card
                            // shows it; with isTrackingSetRep = false the divider is on this card.
                            onWorkoutModeChange(WorkoutType.CheckList)
                        },
                    showBadge = false,
                )
                // right side setRep button
                showInfoCard(
                    selected = isDarkTheme,
                    showDivider = trainViewState.isTrackingSetRep,
                    iconId = if (isDarkTheme) R.drawable.setrep_icon_dark else R.drawable.setrep_icon_light,
                    title = stringResource(R.string.card_view_setrep_short_title),
                    description = stringResource(R.string.card_view_setrep_line_2),
                    imageContentDescription = stringResource(R.string.card_view_setrep_line_3),
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            // This card sends WorkoutType.Tracked and gets the divider when
                            // isTrackingSetRep is true; isEnabled = false passes hidden = true,
                            // and only this card gets a badge.
                            onWorkoutModeChange(WorkoutType.Tracked)
                        },
                    showBadge = true,
                    hidden = !isEnabled,
                )
            }
        }
    }
}
