/*
 * Draws a circular rest-timer ring with the countdown centered inside, and a gradient arc that
 * shrinks as rest time runs out. RestTimerSpinner holds a Plan state and an Animatable that runs
 * from 1 down to 0. PercentageRemainingEffects reacts to each Plan change by snapping, animating
 * or stopping that Animatable, then reports the next Plan back through a callback. On each
 * recomposition the spinner turns the Animatable's value into the arc's sweep. The events
 * coroutine is handed the same Plan state holder.
 */
@file:JvmName("RestTimerSpinnerKt")

package ui.restTimer

import android.graphics.Paint.Cap
import android.graphics.Paint.Style
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import countdown.RestTimerCountdown
import kotlinx.coroutines.flow.first
import app.ui.style.ThemeColors as AppColors
import app.ui.style.ThemedContainer as AppTheme
import app.workout.explanation.ExplanationAction
import train.resttimer.RestTimerState

val restTimerColor = 56.sp
val strokeWidth = 10.dp

@Composable
fun RestTimerSpinner(
    isActive: Boolean,
    modifier: Modifier = Modifier,
    onRestTimerEvents: () -> ExplanationAction,
    onRestTimerState: () -> RestTimerState,
    onEnd: () -> Unit = {},
) {
    AppTheme {
        // Starts as Idle. Both the events coroutine and the effects below write it, and the
        // countdown shows the timer state only while it is Counting.
        val percentage = remember { mutableStateOf(Plan.Idle) }
        // Holds the remaining share of the ring, where 1 is a full circle; the effects move it
        // toward 0.
        val animatable = remember { Animatable(1f) }

        val events = onRestTimerEvents.invoke()
        // Keyed on events, so a new events object cancels the running coroutine and starts another
        // one with the same state holder.
        LaunchedEffect(events) {
            RestTimerSpinnerUpdater(events, percentage)
        }

        PercentageRemainingEffects(percentage.value, animatable, onRestTimerState, onEnd) {
            percentage.value = it
        }

        val progressModifier = modifier.size(300.dp)
        val gradientColors = AppColors.gradientColors
        val secondsRemainingAlpha = if (isActive) AppColors.rippleWhite else AppColors.transparent
        val animationAlpha = if (isActive) 1f else 0.5f
        // Reading the animatable's value during composition makes the spinner recompose on each
        // animation frame.
        val secondsRemaining = animatable.value
        // Sweep in degrees: a remaining value of 0.25 gives a 90 degree arc. The arc runs
        // clockwise from the top, because drawing starts at -90.
        val fraction = 360f * secondsRemaining

        fun Modifier.progressGradient(
        ): Modifier = composed {
            drawBehind {
                val drawScopeCanvas = drawContext.canvas
                // Stroke and inset are raw pixels, not dp. The glow and gradient arcs use stroke +
                // 2, which makes them 2 px wider than the 14 px track.
                val stroke = 14f
                val inset = 4f
                val gradientPaint = Paint().apply {
                    // The shader uses fixed pixel coordinates from (0, 360) to (360, 0), whatever
                    // the size of the box.
                    val gradientShader = LinearGradientShader(
                        from = Offset(0.0f, 360.0f),
                        to = Offset(360.0f, 0.0f),
                        colors = gradientColors,
                    )
                    val frameworkPaint = asFrameworkPaint()
                    frameworkPaint.setShader(gradientShader)
                    frameworkPaint.setStyle(Style.STROKE)
                    frameworkPaint.setStrokeWidth(stroke + 2)
                    frameworkPaint.setStrokeCap(Cap.ROUND)
                }
                val shadowRadius = strokeWidth.toPx()
                val shadowPaint = Paint().apply {
                    color = secondsRemainingAlpha
                    // The glow takes secondsRemainingAlpha with its alpha set to 1 when active and
                    // 0.5 when not, blurred over a radius of 10 dp in pixels.
                    val shadowColor = secondsRemainingAlpha.copy(alpha = animationAlpha)
                    val frameworkPaint = asFrameworkPaint()
                    frameworkPaint.setShadowLayer(
                        shadowRadius,
                        0.dp.toPx(),
                        0.dp.toPx(),
                        shadowColor.toArgb()
                    )
                    frameworkPaint.setStyle(Style.STROKE)
                    frameworkPaint.setStrokeWidth(stroke + 2)
                    frameworkPaint.setStrokeCap(Cap.ROUND)
                }
                val paint = Paint().apply {
                    val trackBaseColor = if (isActive) AppColors.accent else AppColors.lightGrey
                    color = trackBaseColor
                    val frameworkPaint = asFrameworkPaint()
                    frameworkPaint.setStyle(Style.STROKE)
                    frameworkPaint.setStrokeWidth(stroke)
                }
                // Full track first, then the glow and the gradient arc over the remaining sweep.
                drawScopeCanvas.drawArc(
                    0f,
                    0f,
                    size.width - inset,
                    size.height - inset,
                    -90f,
                    360f,
                    false,
                    paint
                )
                drawScopeCanvas.drawArc(
                    0f,
                    0f,
                    size.width - inset,
                    size.height - inset,
                    -90f,
                    fraction,
                    false,
                    shadowPaint
                )
                drawScopeCanvas.drawArc(
                    0f,
                    0f,
                    size.width - inset,
                    size.height - inset,
                    -90f,
                    fraction,
                    false,
                    gradientPaint
                )

            }
        }
        Box(modifier = progressModifier.progressGradient(), contentAlignment = Alignment.Center) {
            val restTimerState = onRestTimerState.invoke()
            // The lambda returns the timer state only while the Plan is Counting, and null
            // otherwise.
            RestTimerCountdown(
                { restTimerState.takeIf { percentage.value == Plan.Counting } },
                isActive,
                Modifier,
                restTimerColor
            )
        }
    }
}

/**
 * Runs one coroutine per Plan value. A Plan change cancels the previous coroutine, so an
 * interrupted Counting animation throws CancellationException and skips both onEnd and the return
 * to Idle.
 */
@Composable
fun PercentageRemainingEffects(
    state: Plan,
    percentage: Animatable<Float, AnimationVector1D>,
    onRestTimerState: () -> RestTimerState,
    onEnd: () -> Unit = {},
    onStateChange: (Plan) -> Unit
) {
    LaunchedEffect(state) {
        val restTimerState = onRestTimerState.invoke()

        when (state) {
            Plan.Idle -> {
                // Idle snaps to the current progress, then, once time remains, switches to
                // Counting, which starts the animation.
                percentage.snapTo(restTimerState.progress)
                // Suspends until the observed remaining time is nonzero. If it is already nonzero,
                // the first emitted value passes at once.
                snapshotFlow { onRestTimerState().remainingTimeTotalMillis }.first { it != 0L }
                onStateChange(Plan.Counting)
            }

            Plan.Counting -> {
                if (restTimerState.remainingTimeTotalMillis == 0L) {
                    percentage.snapTo(restTimerState.progress)
                } else {
                    // A linear run to 0 over the remaining time: with 45000 ms left and the ring
                    // at 0.75, the last three quarters of the ring empty in 45 seconds.
                    percentage.animateTo(
                        targetValue = 0f,
                        animationSpec = tween(
                            restTimerState.remainingTimeTotalMillis.toInt(),
                            easing = LinearEasing
                        )
                    )
                }
                // Reached after the animation completes, or right after the snap when no time is
                // left. Going back to Idle starts the wait for the next rest.
                onEnd()
                onStateChange(Plan.Idle)
            }

            Plan.Pause -> {
                // Freezes the ring at its current value; the next Counting run animates from there
                // over whatever time then remains.
                percentage.stop()
            }

            Plan.Resume -> {
                // Resume empties the ring and holds it still.
                percentage.snapTo(0f)
                percentage.stop()
            }

            else -> Unit
        }
    }
}
