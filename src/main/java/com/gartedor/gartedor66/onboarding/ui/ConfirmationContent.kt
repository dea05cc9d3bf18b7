/*
 * Lays out the confirmation screen's top part inside an existing constraint layout: a back icon
 * and, while the option tray is visible, a rotated icon pinned to the opposite corner, then a
 * title under the back icon and a nested constraint layout below the title that
 * ConfirmationDetails fills. The caller owns all animated states, and this function only reads
 * their current values, so each change recomposes the elements that read them. Click actions are
 * remembered per fragment and constraint objects per reference, so recompositions reuse the same
 * instances. sizeState is written here from layout, while offsetState is only passed on to the
 * details.
 */
package com.gartedor.gartedor66.onboarding.ui

import android.view.View

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.gartedor.gartedor66.R as Gartedor66R
import com.gartedor.gartedor66.onboarding.model.GS66ConfirmationState

import app.ui.style.AppTypography
import app.ui.style.ThemeColors

/**
 * Content of the confirmation screen's constraint layout.
 * Displays the back button, the option tray button, the title and the animated content area.
 */
@Composable
internal fun ConstraintLayoutScope.ConfirmationContent(
    isDarkTheme: Boolean,
    fragment: Gartedor66ConfirmationFragment,
    ready: GS66ConfirmationState.Ready,
    optionTrayAlpha: State<Float>,
    contentOffset: State<Dp>,
    contentScale: State<Float>,
    sizeState: MutableState<IntSize>,
    titleAlpha: State<Float>,
    buttonAlpha: State<Float>,
    density: Density,
    view: View,
    offsetState: MutableState<Rect?>,
    swipeOffset: State<Float>,
    spacing: State<Float>,
    dismissState: State<Float>,
) {
    // Ten references come from the outer scope: the first four place elements here, and the other
    // six are handed to ConfirmationDetails for the nested layout.
    val (backRef, editRef, titleRef, contentRef, dayCountRef, mealTitleRef, selectedMealRef, weightGoalRef, calorieRef, endTitleRef) =
        createRefs()

    // Back button, faded together with the option tray
    Image(
        painter = painterResource(Gartedor66R.drawable.gs66_arrow_back),
        contentDescription = stringResource(Gartedor66R.string.gs66_common_back),
        modifier = Modifier
            .constrainAs(backRef, remember { TopConstraints })
            .clickable(onClick = remember(fragment) { NavigateBackAction(fragment) })
            .alpha(if (ready.optionTrayVisible) optionTrayAlpha.value else 1f),
        contentScale = ContentScale.b,
        colorFilter = ColorFilter.tint(
            if (isDarkTheme) ThemeColors.surfaceWhite else ThemeColors.black,
        ),
    )

    // Rotated button that dismisses the option tray
    // Shows when option tray is visible
    if (ready.optionTrayVisible) {
        // Composed only while the tray is visible, so editRef stays unconstrained otherwise. Its
        // alpha always tracks optionTrayAlpha, unlike the back icon and title, which stay fully
        // opaque once the tray is hidden.
        Image(
            painter = painterResource(Gartedor66R.drawable.gs66_edit),
            contentDescription = stringResource(Gartedor66R.string.gs66_reach_goal_set_goal_date_1),
            modifier = Modifier
                .clickable(onClick = remember(fragment) { DismissOptionTrayAction(fragment) })
                .rotate(90.0f)
                .constrainAs(editRef, remember { BottomConstraints })
                .alpha(optionTrayAlpha.value),
            contentScale = ContentScale.b,
            colorFilter = ColorFilter.tint(
                if (isDarkTheme) ThemeColors.surfaceWhite else ThemeColors.black,
            ),
        )
    }

    // Title text
    Text(
        text = stringResource(2132017741),
        modifier = Modifier
            .constrainAs(titleRef, remember(backRef) { TitleConstraints(backRef) })
            .alpha(if (ready.optionTrayVisible) optionTrayAlpha.value else 1f),
        color = if (isDarkTheme) ThemeColors.pink else ThemeColors.black,
        style = AppTypography.smallTypography.h3Expressive.copy(
            fontSize = 25.sp,
            lineHeight = 30.sp,
        ),
    )

    // Content area below the title, moved and scaled by the animated states
    val offsetModifier = androidx.compose.foundation.layout.e_2.b(
        Modifier.constrainAs(contentRef, remember(titleRef) { ButtonConstraints(titleRef) }),
        0,
        contentOffset.value.value,
    )
    // scale draws through a graphics layer and does not change the measured size, so onSizeChanged
    // reports the unscaled size into sizeState. The handler is remembered once without a key.
    val contentModifier = androidx.compose.foundation.layout.g_2.r(
        offsetModifier
            .scale(contentScale.value)
            .onSizeChanged(remember { SizeChangeHandler(sizeState) }),
        null,
        3,
    )

    // Wrapping the details in their own layout with contentModifier places and scales them as one
    // block under the title.
    ConstraintLayout(modifier = contentModifier) {
        // Arguments are passed by position with references and states interleaved, so their order
        // must match the parameter order of ConfirmationDetails.
        ConfirmationDetails(
            fragment,
            dayCountRef,
            ready,
            isDarkTheme,
            weightGoalRef,
            titleAlpha,
            mealTitleRef,
            buttonAlpha,
            density,
            view,
            selectedMealRef,
            offsetState,
            calorieRef,
            swipeOffset,
            spacing,
            dismissState,
            endTitleRef,
        )
    }
}
