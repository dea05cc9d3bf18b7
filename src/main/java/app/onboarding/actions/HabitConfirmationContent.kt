/*
 * Draws the confirmation card for a Ready state inside a ConstraintLayout, stacking a title, start
 * date, colour blobs, full name, caption, label and habit list over a tinted background image.
 * Each child after the first is placed by a constraint object that takes the previous child's ref
 * as its anchor, so the order of createRefs and those anchors fixes the vertical layout.
 * isHighlighted switches most colours between a bright set and a muted set. Compose calls the
 * instance as a composable lambda with a Composer and a change mask.
 */
package app.onboarding.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.style.ThemeColors
import app.ui.style.Dimens
import app.ui.style.AppTypography
import style.Dimens as Spacing
import com.gartedor.gartedor66.onboarding.model.GS66ConfirmationState
import com.gartedor.gartedor66.onboarding.ui.Gartedor66ConfirmationFragment
import com.gartedor.gartedor66.onboarding.ui.PaddedTopEndConstraints
import com.gartedor.gartedor66.onboarding.ui.PaddedStartEndConstraints
import com.gartedor.gartedor66.onboarding.ui.AnchoredTopConstraints
import com.gartedor.gartedor66.onboarding.ui.AnchoredBottomConstraints
import com.gartedor.gartedor66.onboarding.ui.AnchoredBottomEndConstraints
import com.gartedor.gartedor66.onboarding.ui.ConstrainTopLambda
import com.gartedor.gartedor66.onboarding.ui.ConstrainChainLambda
import app.compose.wrappers2.BlurredColorBlobs
import app.ui.dismiss.ColorUtils

class HabitConfirmationContent(
    private val scope: ConstraintLayoutScope,
    private val onContinue: () -> Unit,
    private val isHighlighted: Boolean,
    private val readyState: GS66ConfirmationState.Ready,
    private val fragment: Gartedor66ConfirmationFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // When the masked change flags equal 2 and the composer is skipping, nothing this body
        // reads has changed, so it jumps to the group's end instead of redrawing.
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else with(scope) {
            // One reference per constrained child, in layout order
            val constraints = scope.createRefs()
            // The seven refs come out in createRefs order, and each is bound to exactly one child
            // below.
            val titleRef = constraints.component1()
            val startDateRef = constraints.component2()
            val colorsRef = constraints.component3()
            val nameRef = constraints.component4()
            val captionRef = constraints.component5()
            val labelRef = constraints.component6()
            val habitsRef = constraints.component7()
            // One plain Modifier serves as the base for every constrained child; modifiers are
            // immutable, so each constrainAs call builds a new chain and nothing carries over
            // between children.
            val modifier = Modifier

            // The background is not constrained and fills the whole layout; the SrcIn tint keeps
            // the image's shape but paints it primary when highlighted and progressTrack
            // otherwise.
            Image(
                painter = painterResource(2131231078),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.g,
                alpha = 1.0f,
                colorFilter = ColorFilter.tint(
                    color = if (isHighlighted) ThemeColors.primary else ThemeColors.progressTrack,
                    blendMode = BlendMode.SrcIn
                )
            )

            // The title stays in the highlight colour whatever isHighlighted is.
            Text(
                text = stringResource(2132017738),
                modifier = modifier.constrainAs(titleRef, ConstrainTopLambda),
                color = ThemeColors.highlight,
                style = AppTypography.largeTypography.c.copy(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.i,
                    letterSpacing = 0.8.sp,
                    lineHeight = 12.19.sp
                )
            )

            // The start date string from the Ready state is shown as given.
            Text(
                text = readyState.gs66StartDate,
                modifier = modifier.constrainAs(startDateRef, ConstrainChainLambda),
                color = if (isHighlighted) ThemeColors.surfaceWhite else ThemeColors.outline,
                style = AppTypography.largeTypography.c.copy(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.i,
                    letterSpacing = 0.8.sp,
                    lineHeight = 12.19.sp
                )
            )

            // The blobs are placed relative to startDateRef and fixed to Dimens.wideWidth;
            // nightMode is parsed from the view model's colorState value each time this body runs.
            BlurredColorBlobs(
                colors = readyState.selectedHabitColors,
                modifier = modifier.constrainAs(colorsRef, PaddedTopEndConstraints(startDateRef))
                    .width(Dimens.wideWidth),
                nightMode = ColorUtils.parseColorInt(fragment.viewModel.colorState.value)
            )

            // The full name is centred and inset by mediumGap on both sides, with tighter letter
            // spacing than the small labels.
            Text(
                text = readyState.fullName,
                modifier = modifier.constrainAs(nameRef, AnchoredTopConstraints(colorsRef))
                    .padding(start = Spacing.mediumGap, end = Spacing.mediumGap),
                color = if (isHighlighted) ThemeColors.surfaceWhite else ThemeColors.outline,
                textAlign = TextAlign.Center,
                style = AppTypography.largeTypography.b.copy(
                    letterSpacing = (-0.7).sp,
                    lineHeight = 24.sp
                )
            )

            // The caption hangs off nameRef and uses its own tint pair rather than the white and
            // outline pair.
            Text(
                text = stringResource(2132017737),
                modifier = modifier.constrainAs(captionRef, AnchoredBottomEndConstraints(nameRef)),
                color = if (isHighlighted) ThemeColors.tintSoft else ThemeColors.tintMuted,
                style = AppTypography.largeTypography.c.copy(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.j,
                    lineHeight = 14.63.sp
                )
            )

            // No fontWeight is given in this copy, so the label keeps the base style's weight.
            Text(
                text = stringResource(2132017739),
                modifier = modifier.constrainAs(labelRef, AnchoredBottomConstraints(captionRef)),
                color = if (isHighlighted) ThemeColors.surfaceWhite else ThemeColors.outline,
                style = AppTypography.largeTypography.c.copy(
                    fontSize = 10.sp,
                    letterSpacing = 0.8.sp,
                    lineHeight = 12.19.sp
                )
            )

            // The habit list is the last link of the chain, placed from labelRef with itemSpacing
            // between rows; an empty selectedHabitsState leaves the column empty.
            Column(
                modifier = modifier.constrainAs(habitsRef, PaddedStartEndConstraints(labelRef)),
                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
            ) {
                // Each selected habit yields one row, in list order.
                for (index in 0 until readyState.selectedHabitsState.size) {
                    val selectedItemState = readyState.selectedHabitsState[index]

                    // Name and category sit side by side across the column's full width, with no
                    // spacing set between them.
                    Row(modifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight()) {
                        // uppercase() does not depend on the device locale, so the shown text is
                        // the same in every language setting.
                        Text(
                            text = selectedItemState.habitName.uppercase(),
                            color = if (isHighlighted) ThemeColors.surfaceWhite else ThemeColors.outline,
                            style = AppTypography.largeTypography.f.copy(
                                fontSize = 10.sp,
                                fontWeight = FontWeight.c,
                                letterSpacing = 0.8.sp,
                                lineHeight = 12.19.sp
                            )
                        )

                        // The category always uses the highlight colour, so it stands apart from
                        // the name in both states.
                        Text(
                            text = selectedItemState.habitCategory.uppercase(),
                            color = ThemeColors.highlight,
                            style = AppTypography.largeTypography.f.copy(
                                fontSize = 10.sp,
                                fontWeight = FontWeight.c,
                                letterSpacing = 0.8.sp,
                                lineHeight = 12.19.sp
                            )
                        )
                    }
                }
            }
        }
    }
}
