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
import app.ui.style.azure
import app.ui.style.black
import app.ui.style.darkGrey
import app.ui.style.largeGap
import app.ui.style.lightGrey
import app.ui.style.lightPink
import app.ui.style.mediumGap
import app.ui.style.mediumLargeGap
import app.ui.style.mediumSmallGap
import app.ui.style.smallGap
import app.ui.style.white
import app.ui.style.xxLargeGap
import train.ui.showInfoCard

/**
 * Stateless: the selected mode comes only from trainViewState, and every change goes back out
 * through the callbacks, so the caller must update the state for the sheet to change.
 */
@Composable
fun trainSettingsContent(
    isDarkTheme: Boolean,
    onCloseClicked: () -> Unit,
    onInfoButtonClicked: () -> Unit,
    trainViewState: WorkoutContentState.Loaded,
    onWorkoutModeChange: (WorkoutType) -> Unit,
    isEnabled: Boolean,
) {
    // Box does not arrange its children, so the close icon, title row and column all start at the
    // top-left corner and overlap unless offset.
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
            // Kotlin's uppercase() uses the root locale, not the device locale, so locale-specific
            // casing rules are not applied to the translated text.
            Text(
                text = stringResource(R.string.select_workout_type_msg).uppercase(),
                modifier = Modifier
                    .padding(
                        top = largeGap,
                        bottom = largeGap
                    ),
                color = if (isDarkTheme) lightGrey else black,
                style = AppTypography.h5,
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
            // This spacer, plus the column's top padding, keeps the settings below the close icon
            // and title, which share the same top-left origin.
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
                    style = AppTypography.h5,
                )
                // Padding applied after size is taken out of the 20dp, so the drawn icon is 20dp
                // minus twice smallGap. Because clickable comes after padding, only that inner
                // area responds to taps.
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
            // Both cards read the same flag, so exactly one of them is always shown as selected.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(mediumSmallGap),
            ) {
                // left side tabataTimer button
                showInfoCard(
                    isDarkTheme = isDarkTheme,
                    isSelected = !trainViewState.isTrackingSetRep,
                    icon = if (isDarkTheme) R.drawable.tabata_icon_dark else R.drawable.tabata_icon_light,
                    title = stringResource(R.string.card_view_tabata_short_title),
                    descLine1 = stringResource(R.string.card_view_tabata_line_2),
                    descLine2 = stringResource(R.string.card_view_tabata_line_3),
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            // A tap only reports the requested type. The highlight moves only when
                            // the caller changes isTrackingSetRep.
                            onWorkoutModeChange(WorkoutType.TABATA)
                        },
                    isPro = false,
                )
                // right side setRep button
                showInfoCard(
                    isDarkTheme = isDarkTheme,
                    isSelected = trainViewState.isTrackingSetRep,
                    icon = if (isDarkTheme) R.drawable.setrep_icon_dark else R.drawable.setrep_icon_light,
                    title = stringResource(R.string.card_view_setrep_short_title),
                    descLine1 = stringResource(R.string.card_view_setrep_line_2),
                    descLine2 = stringResource(R.string.card_view_setrep_line_3),
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            onWorkoutModeChange(WorkoutType.SET_REP)
                        },
                    isPro = true,
                    isEnabled = isEnabled,
                )
            }
        }
    }
}
