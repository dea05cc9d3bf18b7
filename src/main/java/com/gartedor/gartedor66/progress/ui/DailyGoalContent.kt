/*
 * Builds the daily-goal section of a progress screen inside a caller's ConstraintLayout, stacking
 * an icon chip, a day selector, a progress bar ending in a goal circle, a title row and a footer
 * whose content the fragment renders. Each element is placed by linking to the reference of the
 * element above it, so every reference passed in must come from the same ConstraintLayout. The
 * enabled flag picks between two color sets for every tint, text and track. The chevron tints read
 * the fragment's view-model state directly, which must hold ProgressContent when this runs, while
 * the label, bar and marker read the content parameter.
 */
package com.gartedor.gartedor66.progress.ui

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.gartedor.gartedor66.R
import app.challenge2.ProgressState as GS66ProgressDailyGoalViewState
import modifiers.clickableWithAction
import style.Dimens as Spacing
import app.ui.style.AppTypography
import style.Dimens
import app.ui.style.ThemeColors

@Composable
internal fun ConstraintLayoutScope.DailyGoalContent(
    fragment: GS66ProgressFragment,
    chipRef: ConstrainedLayoutReference,
    enabled: Boolean,
    cardRef: ConstrainedLayoutReference,
    progressRef: ConstrainedLayoutReference,
    goalRef: ConstrainedLayoutReference,
    content: GS66ProgressDailyGoalViewState.ProgressContent,
    markerRef: ConstrainedLayoutReference,
    titleRef: ConstrainedLayoutReference,
    footerRef: ConstrainedLayoutReference,
    isActive: Boolean,
    view: View,
    showGoals: Boolean,
) {
    // The icon chip is pinned to the top and centered horizontally, and the day selector row below
    // is linked to its bottom edge.
    fragment.Icons(
        Modifier.constrainAs(chipRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        enabled,
    )

    // The day selector has a fixed width taken from GS66ProgressFragment.daySelectorWidth, and the
    // weighted label takes whatever space the two chevrons leave.
    Row(
        modifier = Modifier
            .constrainAs(cardRef) {
                top.linkTo(chipRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .width(GS66ProgressFragment.daySelectorWidth),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This is the previous-day chevron. Only its tint changes on day 1, and the click handler
        // that calls showPreviousDay stays attached on every day.
        Image(
            painter = painterResource(id = R.drawable.ic_2024_action_24_chevron),
            contentDescription = stringResource(id = R.string.gs66_progress_arrow),
            modifier = Modifier
                .size(Dimens.iconSize)
                .clickableWithAction { fragment.showPreviousDay(view) },
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(
                if ((fragment.viewModel.dailyGoalState.value as GS66ProgressDailyGoalViewState.ProgressContent).currentDay == 1) {
                    if (enabled) ThemeColors.disabledIconDark else ThemeColors.disabledIconLight
                } else {
                    if (enabled) Color.White else Color.Black
                }
            ),
        )

        // The total of 66 days is fixed in the label, so currentDay 12 shows "Day 12/66".
        Text(
            text = "Day ${content.currentDay}/66",
            modifier = Modifier.weight(1f),
            color = if (enabled) ThemeColors.dayTextDark else Color.Black,
            textAlign = TextAlign.Center,
            style = AppTypography.typography.body2.copy(
                fontSize = 14.sp,
                lineHeight = 19.6.sp,
            ),
        )

        val latestState = fragment.viewModel.dailyGoalState.value as GS66ProgressDailyGoalViewState.ProgressContent
        // The next-day chevron reuses the same drawable rotated by 180 degrees.
        Image(
            painter = painterResource(id = R.drawable.ic_2024_action_24_chevron),
            contentDescription = stringResource(id = R.string.gs66_progress_arrow),
            modifier = Modifier
                .size(Dimens.iconSize)
                .clickableWithAction { fragment.showNextDay(view) }
                .rotate(180f),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(
                if (latestState.currentDay == 1) {
                    if (latestState.completedDays == 1) {
                        if (enabled) ThemeColors.disabledIconDark else ThemeColors.disabledIconLight
                    } else {
                        if (enabled) Color.White else Color.Black
                    }
                } else if (latestState.currentDay == latestState.completedDays) {
                    if (enabled) ThemeColors.disabledIconDark else ThemeColors.disabledIconLight
                } else {
                    if (enabled) Color.White else Color.Black
                }
            ),
        )
    }

    // LinearProgressIndicator draws progress in the range 0 to 1. The bar runs from the parent's
    // start to the goal circle's start, and only its start corners are rounded, so its right end
    // meets the circle squarely.
    LinearProgressIndicator(
        progress = content.progress,
        modifier = Modifier
            .height(Dimens.progressHeight)
            .constrainAs(progressRef) {
                top.linkTo(cardRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(goalRef.start)
            }
            .clipToBounds()
            .clip(
                RoundedCornerShape(
                    topStart = Dimens.progressCornerRadius,
                    bottomStart = Dimens.progressCornerRadius,
                )
            ),
        color = if (enabled) Color.White else Color.Black,
        backgroundColor = if (enabled) ThemeColors.trackDark else ThemeColors.trackLight,
    )

    // Hidden once the last day has been reached
    Box(
        modifier = Modifier
            .width(3.dp)
            .height(Dimens.progressHeight)
            .constrainAs(markerRef) {
                // The 3dp marker sits at the bar's right end, just before the goal circle. Its
                // color is the opposite of the bar fill, black when enabled and white otherwise.
                top.linkTo(progressRef.top)
                end.linkTo(goalRef.start)
            }
            .alpha(if (content.completedDays == 66) 0F else 1f)
            .clip(
                RoundedCornerShape(
                    topStart = Dimens.markerCornerRadius,
                    bottomStart = Dimens.markerCornerRadius,
                )
            )
            .background(
                color = if (enabled) Color.Black else Color.White,
                shape = RectangleShape,
            )
    )

    // The goal circle is anchored to the parent's end and centered vertically on the progress bar.
    // Both the bar and the marker take their end position from this reference.
    Box(
        modifier = Modifier
            .size(Dimens.goalSize)
            .background(
                color = if (enabled) ThemeColors.trackDark else ThemeColors.trackLight,
                shape = CircleShape,
            )
            .constrainAs(goalRef) {
                top.linkTo(progressRef.top)
                bottom.linkTo(progressRef.bottom)
                end.linkTo(parent.end)
            },
    ) {
        // The check icon is centered in the circle and then pushed down by checkTopPadding.
        Image(
            painter = painterResource(id = R.drawable.ic_new_tab_24_check),
            contentDescription = stringResource(id = R.string.gs66_progress_goal_check),
            modifier = Modifier
                .padding(top = Dimens.checkTopPadding)
                .size(Dimens.checkSize)
                .align(Alignment.Center),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(
                if (enabled) ThemeColors.checkTintDark else ThemeColors.checkTintLight
            ),
        )
    }

    // The title row sits directly under the progress bar and is aligned to the parent's start.
    Row(
        modifier = Modifier
            .constrainAs(titleRef) {
                top.linkTo(progressRef.bottom)
                start.linkTo(parent.start)
            }
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.gs66_progress_daily_goal_title),
            color = if (enabled) ThemeColors.titleTextDark else Color.Black,
            style = AppTypography.typography.h3.copy(
                fontSize = 14.sp,
                lineHeight = 19.sp,
            ),
        )

        // Takes its place in the row but is not shown
        Text(
            text = "12hrs remaining",
            modifier = Modifier.alpha(0F),
            color = if (enabled) ThemeColors.hintTextDark else ThemeColors.hintTextLight,
            textAlign = TextAlign.Center,
            style = AppTypography.typography.body2.copy(
                fontSize = 14.sp,
                lineHeight = 19.6.sp,
            ),
        )
    }

    // The footer sits under the title row and spans the full width. It is drawn at alpha 0.4 when
    // isActive is false and fully opaque otherwise.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .constrainAs(footerRef) {
                top.linkTo(titleRef.bottom)
                start.linkTo(parent.start)
            }
            .alpha(
                when {
                    isActive -> 1F
                    else -> 0.4f
                }
            )
            .padding(bottom = Spacing.listBottomPadding),
    ) {
        // The footer's content is rendered by the fragment, which receives the same enabled,
        // content, isActive and showGoals values.
        fragment.renderGoalList(enabled, content, isActive, showGoals)
    }
}
