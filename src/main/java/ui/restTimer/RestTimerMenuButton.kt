/*
 * Draws a pill-shaped rest-timer button that widens to show the remaining time and fills with a
 * gradient that drains as the rest runs out. RestButton turns each incoming ExplanationAction into
 * a PlanGoal held in one shared state value. Two effect helpers react to that value.
 * RestPercentageEffects drives the fill fraction and moves the state on from Expanded or Modify to
 * Counting, then to Collapsed. RestBackgroundAlphaEffects fades the gradient's opacity in or out.
 * The width, the label's visibility and both animations all key off that same value, so a write
 * from any of these places restarts every effect that depends on it.
 */
package ui.restTimer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import train.resttimer.RestTimerState
import app.ui.style.Dimens
import app.ui.style.ThemeColors
import app.ui.style.AppTypography
import formatting.TextFormatter
import app.workout.explanation.ExplanationAction

/**
 * Easing shared by both fades, the width change and the background fade, so they all move with the
 * same curve.
 */
private val spring = CubicBezierEasing(0.0f, 0.0f, 0.58f, 1.0f)
/**
 * Widths in dp for the two states; the height stays at 48 dp, so the collapsed button is a circle.
 */
private const val collapsedSize = 48f
private const val expandedSize = 102f

private val fadeEnter = fadeIn(
    animationSpec = tween(
        durationMillis = 300,
        delayMillis = 0,
        easing = spring
    )
)

/**
 * The 50 ms delay matches the collapsing width tween, so the label fades out and the button
 * shrinks over the same window.
 */
private val fadeExit = fadeOut(
    animationSpec = tween(
        durationMillis = 300,
        delayMillis = 50,
        easing = spring
    )
)

/**
 * The timer state is read through onRestTimerState on every composition, so the label shows the
 * latest remaining time; enabled only picks colours here.
 */
@Composable
fun RestButton(
    enabled: Boolean,
    action: ExplanationAction? = null,
    onRestTimerState: () -> RestTimerState,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onButtonClicked: () -> Unit
) {
    // Starts collapsed; both the action effect below and RestPercentageEffects write this value.
    val state = remember { mutableStateOf(PlanGoal.Collapsed) }
    // alpha is the fill fraction passed to progressGradientFill, and alphaBackground is the
    // gradient's opacity on a 0 to 255 scale.
    val alpha = remember { Animatable(0f) }
    val alphaBackground = remember { Animatable(0f) }
    val restTimerState = onRestTimerState()

    // Keyed on action, so the same action instance does not run this again; actions not listed
    // leave the state as it is.
    LaunchedEffect(action) {
        when (action) {
            is ExplanationAction.Initial, is ExplanationAction.Skipped, is ExplanationAction.Finished -> {
                state.value = PlanGoal.Expanded
            }
            is ExplanationAction.Failure -> {
                state.value = PlanGoal.Modify
            }
            is ExplanationAction.Cancelled, is ExplanationAction.Success, is ExplanationAction.Pending -> {
                state.value = PlanGoal.Collapsed
            }
            else -> {}
        }
    }

    RestPercentageEffects(
        state = state.value,
        alpha = alpha,
        onRestTimerState = onRestTimerState,
        onStateChange = { state.value = it }
    )

    RestBackgroundAlphaEffects(
        state = state.value,
        alpha = alphaBackground
    )

    val transition = updateTransition(targetState = state.value, label = "Button Width")

    // Collapsing waits 50 ms, like fadeExit, while growing starts at once.
    val buttonWidth by transition.animateDp(
        transitionSpec = {
            if (targetState == PlanGoal.Collapsed) {
                tween(
                    durationMillis = 300,
                    delayMillis = 50,
                    easing = spring
                )
            } else {
                tween(
                    durationMillis = 300,
                    delayMillis = 0,
                    easing = spring
                )
            }
        },
        targetValueByState = { state ->
            if (state == PlanGoal.Collapsed) collapsedSize.dp else expandedSize.dp
        }
    )

    val buttonHeight = 48.dp
    val clickableModifier = Modifier.clickable(
        interactionSource = interactionSource,
        indication = ripple(),
        role = Role.Button,
        onClick = { onButtonClicked() }
    )

    // 100 percent corners give fully rounded ends; the background can use RectangleShape because
    // the clip already shapes it, and clickable comes last so its ripple is clipped too.
    val backgroundModifier = modifier
        .clip(RoundedCornerShape(100))
        .width(buttonWidth)
        .height(buttonHeight)
        .background(
            color = if (enabled) ThemeColors.outline else ThemeColors.paleGrey,
            shape = RectangleShape
        )
        .then(
            Modifier.progressGradientFill(
                fraction = alpha.value,
                gradientColors = ThemeColors.gradientColors,
                alpha = alphaBackground.value.toInt(),
            )
        )
        .then(clickableModifier)

    ConstraintLayout(modifier = backgroundModifier) {
        val (menu, label) = createRefs()
        // The label is shown in Expanded, Modify and Counting.
        val isVisible = state.value != PlanGoal.Collapsed
        Image(
            painter = painterResource(id = R.drawable.menu_rest),
            contentDescription = "Menu Rest",
            modifier = Modifier.constrainAs(menu) {
                // The icon is tied to both parent edges, so within the collapsed width it sits
                // centred, shifted by the start margin.
                linkTo(
                    start = parent.start,
                    top = parent.top,
                    end = parent.end,
                    bottom = parent.bottom,
                    startMargin = Dimens.mediumGap.dp
                )
            },
            colorFilter = ColorFilter.tint(
                color = if (enabled) ThemeColors.surfaceLight
                else ThemeColors.black,
                blendMode = BlendMode.SrcIn
            )
        )

        AnimatedVisibility(
            visible = isVisible,
            modifier = Modifier.constrainAs(label) {
                linkTo(
                    start = menu.end,
                    top = parent.top,
                    end = parent.end,
                    bottom = parent.bottom,
                    startMargin = 4.dp,
                    endMargin = Dimens.mediumGap.dp,
                    startGoneMargin = 0.dp,
                    endGoneMargin = 0.dp
                )
            },
            enter = fadeEnter,
            exit = fadeExit
        ) {
            // 700 ms is added before formatting, so 4,300 ms remaining is passed to the formatter
            // as 5,000.
            val text = TextFormatter.formatTime(restTimerState.remainingTimeTotalMillis + 700)
            Text(
                text = text,
                modifier = Modifier.wrapContentSize(Alignment.Center),
                color = if (enabled) ThemeColors.surfaceLight else ThemeColors.azure,
                fontSize = 16.sp,
                textAlign = TextAlign.End,
                maxLines = 1,
                style = AppTypography.smallTypography.h4
            )
        }
    }
}

@Composable
private fun RestBackgroundAlphaEffects(
    state: PlanGoal,
    alpha: Animatable<Float, AnimationVector1D>
) {
    // Each new state cancels the previous coroutine, so a fade in progress stops where it is and
    // the next one starts from that value.
    LaunchedEffect(state) {
        when (state) {
            PlanGoal.Collapsed -> {
                alpha.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(
                        durationMillis = 300,
                        delayMillis = 50,
                        easing = spring
                    )
                )
            }

            PlanGoal.Expanded, PlanGoal.Counting -> {
                // Expanded restarts the fade from transparent; Counting continues toward 255 from
                // the current opacity, and Modify leaves the opacity untouched.
                if (state == PlanGoal.Expanded) {
                    alpha.snapTo(0f)
                }
                alpha.animateTo(
                    targetValue = 255f,
                    animationSpec = tween(
                        durationMillis = 300,
                        delayMillis = 0,
                        easing = spring
                    )
                )
            }

            else -> {}
        }
    }
}

/**
 * Runs the fill as a small state machine: Expanded or Modify sets the fill and hands over to
 * Counting, Counting drains it and hands over to Collapsed.
 */
@Composable
private fun RestPercentageEffects(
    state: PlanGoal,
    alpha: Animatable<Float, AnimationVector1D>,
    onRestTimerState: () -> RestTimerState,
    onStateChange: (PlanGoal) -> Unit,
) {
    // LaunchedEffect keeps the lambda from the composition in which state last changed, so the
    // progress and duration used below come from that moment.
    val restTimerState = onRestTimerState()
    LaunchedEffect(state) {
        when (state) {
            PlanGoal.Expanded, PlanGoal.Modify -> {
                // Snaps rather than animates, so a progress of 0.6 starts the fill at 0.6
                // immediately.
                alpha.snapTo(restTimerState.progress)
                // Changing the key relaunches this effect in the Counting branch.
                onStateChange(PlanGoal.Counting)
            }

            PlanGoal.Counting -> {
                // Linear over the remaining time, so with 30,000 ms left the fill reaches 0 after
                // 30 s; a remaining time of 0 ends the animation at once.
                alpha.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(restTimerState.remainingTimeTotalMillis.toInt(), 0, LinearEasing)
                )
                // Reached only when the animation completes; if the state changes first, the
                // coroutine is cancelled and this call is skipped.
                onStateChange(PlanGoal.Collapsed)
            }

            // Halts any drain still running; the fill fraction keeps its last value while the
            // background fade hides it.
            PlanGoal.Collapsed -> alpha.stop()
        }
    }
}
