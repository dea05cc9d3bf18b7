/*
 * Shows a full-screen loading indicator with a caption while the view model loads a plan, then
 * moves to the workout plan destination. The renderContent override collects the view model's
 * isLoading flow, navigates from an effect once that value is true, blocks back presses and draws
 * LoadingScreen. LoadingScreen runs two animation phases from two boolean flags. In the first, the
 * column fades in and rises 20dp into place. About 3000 ms later, the second phase fades it out
 * and lifts it a further 20dp.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.gartedor.gartedor66.R
import com.gartedor.gartedor66.onboarding.viewmodel.Joining66LoadingViewModel
import kotlinx.coroutines.delay
import app.ui.style.ThemeColors
import style.Dimens
import app.ui.style.AppTypography
import style.Dimens as DefaultDimens
import app.onboarding.actions.Joining66LoadingFragmentBase

class Joining66LoadingFragment : Joining66LoadingFragmentBase() {

    /**
     * Positive y offsets move content down in Compose. Entry therefore starts 20dp below the
     * resting spot, and exit ends 20dp above it.
     */
    private companion object {
        val NoOffset = 0.dp
        val EnterOffset = 20.dp
        val ExitOffset = (-20).dp
        val RestingOffset = NoOffset
    }

    /**
     * The viewModels delegate scopes the view model to this fragment and creates it lazily on
     * first access.
     */
    private val viewModel by viewModels<Joining66LoadingViewModel>()

    @Composable
    private fun LoadingScreen(isDark: Boolean) {
        // The startAnimation flag turns true on first composition and drives entry. The
        // startAnimation2 flag turns true 3000 ms later and drives exit. Both are remembered, so
        // recomposition does not reset them.
        val startAnimation = remember { mutableStateOf(false) }
        val startAnimation2 = remember { mutableStateOf(false) }
        // The flag is false on the first frame, so this starts at EnterOffset. It animates to 0
        // over 250 ms after a 900 ms delay, so the content slides up between roughly 900 ms and
        // 1150 ms. The LocalDensity wrapper returns the Dp unchanged.
        val offset1 = animateDpAsState(
            animationSpec = tween(
                easing = FastOutSlowInEasing,
                durationMillis = 250,
                delayMillis = 900
            ),
            targetValue = if (startAnimation.value) {
                NoOffset
            } else {
                with(LocalDensity.current) { EnterOffset }
            }
        )
        // Rests at 0 until startAnimation2 flips, then moves to -20dp over 250 ms with no delay.
        val offset2 = animateDpAsState(
            animationSpec = tween(
                easing = FastOutSlowInEasing,
                durationMillis = 250,
                delayMillis = 0
            ),
            targetValue = if (startAnimation2.value) {
                ExitOffset
            } else {
                with(LocalDensity.current) { RestingOffset }
            }
        )
        // Runs on the same timing as offset1, so fade-in and slide-in finish together at about
        // 1150 ms.
        val alpha1 = animateFloatAsState(
            animationSpec = tween(
                easing = LinearEasing,
                durationMillis = 250,
                delayMillis = 900
            ),
            targetValue = if (startAnimation.value) 1f else 0f
        )
        // Fades 1 to 0 alongside offset2. After about 3250 ms the column stays invisible until
        // navigation replaces the screen.
        val alpha2 = animateFloatAsState(
            animationSpec = tween(
                easing = LinearEasing,
                durationMillis = 250,
                delayMillis = 0
            ),
            targetValue = if (startAnimation2.value) 0f else 1f
        )

        // The Unit key runs this once per entry into composition. If the screen leaves composition
        // during the delay, the coroutine is cancelled and the exit phase never starts.
        LaunchedEffect(key1 = Unit) {
            startAnimation.value = true
            @Suppress("MagicNumber")
            delay(3000)
            startAnimation2.value = true
        }

        // Background and indicator colours swap with isDark so the indicator always
        // contrasts: white on black, or black on white.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = if (isDark) {
                        Color.Black
                    } else {
                        Color.White
                    },
                    shape = RectangleShape
                )
        ) {
            val topRingContainer = createRef()
            // Alpha and offset use the phase-two values once startAnimation2 is true. At the
            // switch, alpha2 is still 1 and offset2 is still 0, matching where alpha1 and offset1
            // ended. The handover at 3000 ms therefore does not jump.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(200.dp)
                    .constrainAs(topRingContainer) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .alpha(if (startAnimation2.value) alpha2.value else alpha1.value)
                    .offset(y = if (startAnimation2.value) offset2.value else offset1.value),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // No progress value is passed, so the indicator spins indeterminately for the
                // whole screen.
                CircularProgressIndicator(
                    modifier = Modifier.size(Dimens.indicatorSize),
                    color = if (isDark) {
                        Color.White
                    } else {
                        Color.Black
                    },
                    strokeWidth = 3.dp
                )
                Spacer(modifier = Modifier.height(DefaultDimens.spacing))
                Text(
                    modifier = Modifier
                        .padding(
                            start = Dimens.padding20,
                            end = Dimens.padding20
                        ),
                    text = stringResource(id = R.string.loader_loading_plan),
                    color = if (isDark) {
                        ThemeColors.highlight
                    } else {
                        ThemeColors.accentLight
                    },
                    textAlign = TextAlign.Center,
                    style = AppTypography.largeTypography.caption.copy(
                        fontSize = 14.sp,
                        lineHeight = 19.6.sp
                    )
                )
            }
        }
    }

    @Composable
    override fun renderContent(isDark: Boolean) {
        // Collection only runs while the lifecycle is at least STARTED, so updates that arrive in
        // the background are applied on return.
        val isLoadingCompleted = viewModel.isLoading.collectAsStateWithLifecycle()

        // Navigation is triggered once from an effect as soon as the view model reports loading
        // complete.
        LaunchedEffect(key1 = isLoadingCompleted.value) {
            // The effect restarts on every change of the value, but it navigates only when the
            // value is true.
            if (isLoadingCompleted.value) {
                findNavController().navigate(R.id.action_go_to_fourteenDaysWorkoutPlanFragment)
            }
        }

        // Back presses are swallowed while the plan is loading.
        BackHandler {}
        // The animation timeline does not wait for loading. Navigation can interrupt it at any
        // phase, including before the fade-in begins at 900 ms.
        LoadingScreen(isDark)
    }
}
