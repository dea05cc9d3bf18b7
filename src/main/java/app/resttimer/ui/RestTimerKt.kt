/*
 * Draws a full-width top bar for a workout, with the elapsed workout time at the start and a rest
 * button and a menu button at the end. The single isRunning flag picks the bar colour, the time
 * text colour and the menu icon, and it enables the rest button. The bar keeps no state of its
 * own: the time arrives as a lambda, restTimerState is passed through, and clicks go back to the
 * caller through the two callbacks.
 */
package app.resttimer.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import train.resttimer.RestTimerState
import androidx.compose.ui.text.TextStyle
import app.ui.style.AppTypography
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import app.workout.explanation.ExplanationAction
import ui.restTimer.RestButton

/**
 * Vertical inset of the bar's contents; the horizontal inset comes from Dimens.largeGap instead.
 */
private val MenuPadding = 10.dp

@Composable
internal fun RestTimerContent(
    isRunning: Boolean,
    explanationAction: ExplanationAction? = null,
    restTimerState: RestTimerState,
    workoutTime: () -> String,
    onMenuOptionsClicked: () -> Unit,
    onRestOptionsClicked: () -> Unit,
) {
    // When running the bar is ThemeColors.primary and otherwise white, and restTimerTextStyle
    // flips the text between white and black to keep contrast with it. fillMaxWidth makes the
    // colour span the whole screen width.
    Box(
        modifier = Modifier
            .background(if (isRunning) ThemeColors.primary else ThemeColors.white, shape = RectangleShape)
            .fillMaxWidth(),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = Dimens.largeGap.dp, vertical = MenuPadding)
                .fillMaxWidth()
        ) {
            // Each of the three references is bound to exactly one child below through
            // constrainAs.
            val (timer, menuButton, restButton) = createRefs()

            // Linking both top and bottom to the parent centres the time vertically. It has no end
            // constraint, so its width follows its text.
            WorkoutTimeText(
                workoutTime = workoutTime,
                isRunning = isRunning,
                modifier = Modifier
                    .constrainAs(timer) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
                    .wrapContentWidth()
                    .wrapContentHeight(),
                fontSize = 32.sp,
            )
            // The rest button's end is chained to the menu button's start with a smallGap margin,
            // so its position follows the menu button's width. restTimerState is handed over as a
            // lambda that returns the current parameter.
            RestButton(
                enabled = isRunning,
                action = explanationAction,
                onRestTimerState = { restTimerState },
                modifier = Modifier
                    .constrainAs(restButton) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // Placed just before the menu button
                        end.linkTo(menuButton.start, margin = Dimens.smallGap.dp)
                    }
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .semantics { testTag = "Menu rest timer" },
                onButtonClicked = onRestOptionsClicked,
            )

            // The menu button is the only child anchored to the parent's end, and the rest button
            // is positioned relative to it.
            MenuButton(
                modifier = Modifier
                    .constrainAs(menuButton) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .semantics { testTag = "Menu Options" },
                onButtonClicked = onMenuOptionsClicked,
                isRunning = isRunning,
            )
        }
    }
}

@Composable
private fun MenuButton(isRunning: Boolean, modifier: Modifier, onButtonClicked: () -> Unit) {
    IconButton(
        onClick = { onButtonClicked() },
        modifier = modifier,
    ) {
        // When running the icon is ic_menu, and otherwise it is ic_hamburger, while the content
        // description stays the same.
        Image(
            painter = if (isRunning) painterResource(R.drawable.ic_menu) else painterResource(R.drawable.ic_hamburger),
            contentDescription = "Menu Options",
        )
    }
}

@Composable
private fun WorkoutTimeText(
    workoutTime: () -> String,
    isRunning: Boolean,
    modifier: Modifier,
    fontSize: TextUnit,
) {
    // workoutTime() is called twice on each composition, once for the shown text and once for the
    // content description. maxLines = 1 keeps the time on a single line.
    Text(
        text = (workoutTime()),
        modifier = modifier.semantics { contentDescription = workoutTime() },
        fontSize = fontSize,
        maxLines = 1,
        style = restTimerTextStyle(isRunning),
    )
}

/** The workout time's style: light text on the running (dark) bar, dark text otherwise. */
private fun restTimerTextStyle(isRunning: Boolean): TextStyle =
    AppTypography.smallTypography.h4.copy(color = if (isRunning) ThemeColors.white else ThemeColors.black)
