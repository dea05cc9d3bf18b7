/*
 * Draws one calendar card inside a ConstraintLayout scope supplied by the caller: a tinted close
 * icon, the fragment's calendar grid, a completed-count row, a label, a habit-colour gradient bar,
 * a list of goals and an action row. The elements are stacked as a chain. Each one is constrained
 * to the bottom of the one above, so the grid's measured height decides where everything below it
 * lands. Five elements write their root-relative bounds into the caller's MutableState<Rect>
 * holders on every layout pass. The action row passes those same holders to
 * fragment.onActionClicked, so the fragment reads the most recently recorded positions at click
 * time. isSelected switches most colours, and one drawable, between two sets.
 */
package com.gartedor.gartedor66.progress.ui

import android.view.View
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import b1.d_2
import colors.parseHexColor
import modifiers.noRippleClickable
import app.challenge2.HabitCalendarState
import app.ui.style.AppTypography
import app.ui.style.Dimens
import app.ui.style.ThemeColors

/**
 * Bundles everything one card needs into a single object. Composable code draws the card by
 * calling the instance like a function, and the class keeps no state of its own beyond the
 * references it is given.
 */
class CalendarContent(
    val goalState: ConstraintLayoutScope,
    val onClose: () -> Unit,
    val isSelected: Boolean,
    val fragment: GS66CalendarFragment,
    val calendarReady: HabitCalendarState.CalendarReady,
    val bottomPadding: Dp,
    val boundsOne: MutableState<Rect>,
    val boundsTwo: MutableState<Rect>,
    val boundsThree: MutableState<Rect>,
    val boundsFour: MutableState<Rect>,
    val boundsFive: MutableState<Rect>,
    val view: View,
    val dayState: d_2
) {
    /**
     * The operator form lets callers write content() inside composition. It must run within a
     * ConstraintLayout content lambda, because every child below depends on that scope.
     */
    @Composable
    operator fun invoke() {
        // Brings createRefs, constrainAs and parent into scope from the layout scope passed in.
        // Without it none of the constraints below would resolve.
        with(goalState) {
            // Seven references, one per constrained child, and each is attached once below. The
            // close icon is the only child outside the vertical chain.
            val (iconRef, barRef, gridRef, labelRef, countRef, goalsRef, actionRef) = createRefs()

            val closeIcon = painterResource(2131231120)
            // When selected the close icon is tinted successGreen; otherwise it takes the
            // grid-line colour.
            val circleColor = if (isSelected) ThemeColors.successGreen else ThemeColors.calendarGridLine
            val colorFilter = ColorFilter.tint(circleColor)
            Image(
                painter = closeIcon,
                contentDescription = stringResource(2132018676),
                modifier = Modifier
                    .constrainAs(iconRef) {
                        // The icon is pinned to the top-end corner. It shares the parent's top
                        // edge with the grid, so both start at the same height.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .clickable { fragment.onCloseClicked() },
                contentScale = ContentScale.b,
                colorFilter = colorFilter
            )

            // The grid is the vertical anchor: the count row and, through it, every other
            // element are placed relative to its bottom.
            Box(
                Modifier
                    .constrainAs(gridRef) {
                        top.linkTo(parent.top)
                        centerHorizontallyTo(parent)
                    }
                    .onGloballyPositioned { boundsOne.value = it.boundsInRoot() }
            ) {
                // The grid receives the day list, the habit colours, and the selected month name
                // and year. Its laid-out height moves every element below it.
                fragment.CalendarGrid(
                    isSelected,
                    calendarReady.calendarDays,
                    calendarReady.habitColors,
                    calendarReady.selectedMonthName,
                    calendarReady.selectedYear
                )
            }

            // The row has a fixed width of 206dp and uses the default start arrangement. The
            // count, slash and trailing text therefore sit packed from the left edge of that
            // width.
            Row(
                Modifier
                    .width(206.dp)
                    .wrapContentHeight()
                    .constrainAs(countRef) {
                        top.linkTo(gridRef.bottom)
                        centerHorizontallyTo(parent)
                    }
                    .onGloballyPositioned { boundsTwo.value = it.boundsInRoot() }
            ) {
                // The completed count is turned into text and inserted into the string resource,
                // then the whole result is uppercased. For example, a count of 12 appears as "12"
                // inside the uppercased sentence.
                Text(
                    text = stringResource(
                        2132017755,
                        calendarReady.currentMonthCompletedCount.toString()
                    ).uppercase(),
                    color = if (isSelected) ThemeColors.countTextSelected else ThemeColors.countText,
                    style = AppTypography.typography.a.copy(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.c,
                        letterSpacing = 0.8.sp,
                        lineHeight = 12.19.sp
                    )
                )
                // The slash keeps the separator colour in both states. Its 19dp end padding is the
                // only gap before the trailing text.
                Text(
                    text = "/",
                    modifier = Modifier.padding(end = 19.dp),
                    color = ThemeColors.separatorText,
                    style = AppTypography.typography.a.copy(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.b,
                        lineHeight = 12.19.sp
                    )
                )
                Text(
                    text = stringResource(2132017753),
                    color = if (isSelected) ThemeColors.countTextSelected else ThemeColors.countText,
                    style = AppTypography.typography.a.copy(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.c,
                        letterSpacing = 0.8.sp,
                        lineHeight = 12.19.sp
                    )
                )
            }

            // The label is as wide as the bar and its text is centred, so the words sit centred
            // over the bar below.
            val labelText = stringResource(2132017754).uppercase()
            val labelStyle = AppTypography.typography.a.copy(
                fontSize = 10.sp,
                fontWeight = FontWeight.c,
                letterSpacing = 0.8.sp,
                lineHeight = 12.19.sp
            )
            val labelColor = if (isSelected) ThemeColors.textSelected else ThemeColors.calendarGridLine
            val barWidth = 180.dp
            // alpha only affects drawing. A hidden label still takes its measured height, so the
            // bar does not jump when isLabelVisible changes, and boundsThree still records the
            // label's position while it is invisible.
            Text(
                text = labelText,
                modifier = Modifier
                    .constrainAs(labelRef) {
                        top.linkTo(countRef.bottom)
                        centerHorizontallyTo(parent)
                    }
                    .onGloballyPositioned { boundsThree.value = it.boundsInRoot() }
                    .alpha(if (calendarReady.isLabelVisible) 1.0f else 0.0f)
                    .width(barWidth),
                color = labelColor,
                textAlign = TextAlign.Center,
                style = labelStyle
            )

            // The bar is 180 by 30 dp. Its background spreads the parsed habit colours evenly from
            // left to right; with three colours, for example, the second one sits at the
            // horizontal centre.
            Box(
                Modifier
                    .constrainAs(barRef) {
                        // The bar's offset from the label is set by bottomPadding, the same margin
                        // used between the bar and the goals column.
                        top.linkTo(labelRef.bottom, margin = bottomPadding)
                        centerHorizontallyTo(parent)
                    }
                    .width(barWidth)
                    .height(30.dp)
                    .background(Brush.horizontalGradient(calendarReady.habitColors.map { parseHexColor(it) }))
                    .onGloballyPositioned { boundsFour.value = it.boundsInRoot() }
            ) {
                // This image fills the whole bar and is drawn over the gradient. isSelected
                // chooses which of two drawables is used.
                Image(
                    painter = painterResource(if (isSelected) 2131231080 else 2131231081),
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.g
                )
            }

            Column(
                Modifier
                    .constrainAs(goalsRef) {
                        // The goals column hangs from the bar's bottom and is pinned to the
                        // parent's start edge.
                        top.linkTo(barRef.bottom, margin = bottomPadding)
                        start.linkTo(parent.start)
                    }
                    .onGloballyPositioned { boundsFive.value = it.boundsInRoot() },
                verticalArrangement = Arrangement.spacedBy(Dimens.goalSpacing)
            ) {
                val goals = calendarReady.goals
                // With no goals the column is empty and the action row sits directly at bar
                // bottom plus bottomPadding.
                for (index in goals.indices) {
                    val goal = goals[index]
                    // Each goal row shows the habit title and then the goal value, both
                    // uppercased. Consecutive rows are separated by Dimens.goalSpacing from the
                    // column arrangement.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The title colour follows the selection state, while the value text
                        // always uses goalValueText.
                        Text(
                            text = goal.habit.title.uppercase(),
                            color = if (isSelected) ThemeColors.textSelected else ThemeColors.calendarGridLine,
                            style = AppTypography.typography.f.copy(
                                fontSize = 10.sp,
                                fontWeight = FontWeight.c,
                                letterSpacing = 0.8.sp,
                                lineHeight = 12.19.sp
                            )
                        )
                        Text(
                            text = goal.value.uppercase(),
                            color = ThemeColors.goalValueText,
                            style = AppTypography.typography.f.copy(
                                fontSize = 10.sp,
                                fontWeight = FontWeight.c,
                                letterSpacing = 0.8.sp,
                                lineHeight = 12.19.sp
                            )
                        )
                    }
                }
            }

            // The action block hangs directly from the goals column with no margin and shares its
            // start edge. With an empty goals list, it therefore sits at the bar's bottom plus
            // bottomPadding.
            Column(
                Modifier.constrainAs(actionRef) {
                    top.linkTo(goalsRef.bottom)
                    start.linkTo(parent.start)
                }
            ) {
                // The click lambda is rebuilt only when one of the five keys changes. The bounds
                // holders are passed as MutableState objects rather than their values, so the
                // fragment reads whatever rectangles were last written, in the order bar, label,
                // count row, grid, goals.
                val onActionClick = remember(calendarReady, fragment, view, isSelected, dayState) {
                    {
                        fragment.onActionClicked(
                            calendarReady,
                            view,
                            isSelected,
                            dayState,
                            boundsFour,
                            boundsThree,
                            boundsTwo,
                            boundsOne,
                            boundsFive
                        )
                    }
                }
                // The whole row, icon and text together, is the click target.
                Row(
                    Modifier.noRippleClickable(onActionClick),
                    horizontalArrangement = Arrangement.e,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The circle colour and the icon tint swap between the two states. When
                    // selected, the circle is green and the icon takes the grid-line colour; when
                    // not selected, the circle takes the grid-line colour and the icon is green.
                    Box(
                        Modifier
                            .size(Dimens.actionIconSize)
                            .background(
                                if (isSelected) ThemeColors.successGreen else ThemeColors.calendarGridLine,
                                CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(2131231289),
                            contentDescription = null,
                            contentScale = ContentScale.a,
                            colorFilter = ColorFilter.tint(
                                if (isSelected) ThemeColors.calendarGridLine else ThemeColors.successGreen
                            )
                        )
                    }
                    // Fixed gap between the circular icon and the text, taken from
                    // Dimens.actionIconSpacing.
                    Spacer(Modifier.width(Dimens.actionIconSpacing))
                    // The action text colour follows the selection state, matching the goal titles
                    // above.
                    Text(
                        text = stringResource(2132017740),
                        color = if (isSelected) ThemeColors.textSelected else ThemeColors.calendarGridLine,
                        style = AppTypography.typography.j.copy(
                            fontSize = 15.sp,
                            lineHeight = 19.6.sp
                        )
                    )
                }
            }
        }
    }
}
