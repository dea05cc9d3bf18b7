/*
 * Lays out an onboarding section: a title, a hint line and a fixed 332 by 276 dp ConstraintLayout
 * holding two color visuals on a diagonal, with a small label in each of two corners. lightText
 * picks the palette for the texts, and showGoalSweep decides what fills the lower-right slot.
 * After layout the container reports its window bounds through trueColorPosition, so the caller
 * can place content relative to it. The reporting lambda is remembered with trueColorPosition as
 * its key, so a new lambda is built only when the callback changes.
 */
package app.onboarding.habitcolor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.compose.wrappers2.drawBlobs as BlurredColorBlobs
import app.compose.wrappers2.drawGoalSweepGradient as GoalSweepGradient
import app.ui.style.AppTypography
import style.Dimens
import app.ui.style.ThemeColors
import com.gartedor.gartedor66.R
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color

/**
 * trueColorData is read only when showGoalSweep is true, while selectedHabitColors and colorCount
 * always feed the upper visual and also feed the lower one otherwise.
 */
@Composable
fun HabitColorPicker(
    lightText: Boolean = true,
    title: String,
    colorCount: Int,
    selectedHabitColors: List<String>,
    trueColorData: TrueColorData?,
    showGoalSweep: Boolean,
    trueColorPosition: (layoutBounds: Rect) -> Unit,
) {
    // Every child is centered horizontally across the full width and stacked from the top: header,
    // then hint, then the container.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Header section
        Text(
            text = title,
            color = if (lightText) ThemeColors.white else ThemeColors.black,
            style = AppTypography.smallTypography.h2,
        )

        // The hint is inset by largeGap on both sides so its centered lines wrap away from the
        // edges, and with lightText false it uses the accent color instead of pink.
        Text(
            text = stringResource(R.string.true_color_hint_text),
            modifier = Modifier.padding(
                start = Dimens.largeGap,
                end = Dimens.largeGap,
                top = Dimens.mediumSmallGap
            ),
            color = if (lightText) ThemeColors.pink else ThemeColors.accent,
            textAlign = TextAlign.Center,
            style = AppTypography.smallTypography.subtitle1,
        )

        // Color wheel container
        ConstraintLayout(
            modifier = Modifier
                .padding(top = 80.dp)
                .height(276.dp)
                .width(332.dp)
                .onGloballyPositioned(
                    remember(trueColorPosition) {
                        { coordinates: LayoutCoordinates ->
                            trueColorPosition(coordinates.boundsInWindow())
                        }
                    }
                )
        ) {
            // Create references for each element in our ConstraintLayout
            val (vitalityRing, goalSweepGradient, beginText, endText) = createRefs()

            // Vitality ring
            BlurredColorBlobs(
                modifier = Modifier
                    .padding(top = 28.dp)
                    .width(Dimens.maxWidth)
                    .constrainAs(vitalityRing) {
                        // The upper visual is anchored top-left, and its 28 dp top padding leaves
                        // the band where beginText shares that corner.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                colors = selectedHabitColors,
                colorCount
            )

            // Both branches constrain to the goalSweepGradient reference at the bottom-right
            // corner, so toggling showGoalSweep swaps the content without moving the slot.
            if (showGoalSweep) {
                // A null trueColorData falls back to an empty list, so this call still runs before
                // any data exists.
                GoalSweepGradient(
                    modifier = Modifier
                        .padding(bottom = 28.dp)
                        .width(Dimens.maxWidth)
                        .constrainAs(goalSweepGradient) {
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        },
                    trueColorData?.data ?: emptyList(),
                    colorCount
                )
            } else {
                // Without the sweep, the lower slot repeats the upper call with the same colors
                // and count, using 28 dp of bottom padding instead of top padding.
                BlurredColorBlobs(
                    modifier = Modifier
                        .padding(bottom = 28.dp)
                        .width(Dimens.maxWidth)
                        .constrainAs(goalSweepGradient) {
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                        },
                    colors = selectedHabitColors,
                    colorCount
                )
            }

            // The corner labels use the plain Compose White and Black constants rather than
            // ThemeColors, and share one 10 sp medium-weight style.
            Text(
                modifier = Modifier.constrainAs(beginText) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                text = stringResource(R.string.life_success_title),
                color = if (lightText) Color.White else Color.Black,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.emphasisTextStyle,
                letterSpacing = 0.8.sp,
                lineHeight = 12.sp
            )

            Text(
                modifier = Modifier.constrainAs(endText) {
                    // endText pins to the bottom-right corner and sits in the 28 dp gap below the
                    // lower visual.
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                },
                text = stringResource(R.string.true_color_measurement_end_text),
                color = if (lightText) Color.White else Color.Black,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppTypography.emphasisTextStyle,
                letterSpacing = 0.8.sp,
                lineHeight = 12.sp
            )
        }
    }
}
