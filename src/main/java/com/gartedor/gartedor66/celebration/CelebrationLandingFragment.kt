/*
 * Draws a celebration landing screen in Compose. It renders nothing until the view model's color
 * state becomes ready. The back gesture and the close icon both pop the navigation back stack. The
 * habit colors from the ready state are turned into a horizontal gradient behind a centered
 * illustration, followed by a title, a subtitle and a call-to-action button. Tapping the button
 * records an analytics event first, then navigates onward with the challenge id taken from this
 * fragment's arguments.
 */
package com.gartedor.gartedor66.celebration

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.dismiss.ColorUtils
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.gartedor.gartedor66.R
import com.gartedor.gartedor66.celebration.viewmodel.CelebrationLandingViewModel
import components.ActionButton
import app.celebration.ActionCelebrationPageArgs
import app.celebration.CelebrationLandingBaseFragment
import app.celebration.CelebrationLandingFragmentArgs
import app.onboarding.habitcolor.ColorState
import style.Dimens
import app.ui.style.ThemeColors
import app.ui.style.AppTypography.largeTypography as appTypography

class CelebrationLandingFragment : CelebrationLandingBaseFragment() {
    /**
     * Fragment arguments are read lazily, so they are only touched on the first button click, when
     * challengeId is forwarded to the next destination.
     */
    private val navArgs by navArgs<CelebrationLandingFragmentArgs>()

    /**
     * The view model is scoped to this fragment, so its color state and event tracking live as
     * long as the fragment does.
     */
    private val viewModel by viewModels<CelebrationLandingViewModel>()

    @Composable
    override fun renderContent(isDarkThemeApplied: Boolean) {
        // Collecting with the lifecycle stops updates while the fragment is below STARTED, and any
        // new state emission triggers recomposition.
        val colorState by viewModel.state.collectAsStateWithLifecycle()
        // While the state is anything other than ReadyColor, the composition returns early, so no
        // back handler, close button or content exists yet.
        if (colorState !is ColorState.ReadyColor) return
        // An explicit cast is needed because a delegated property cannot be smart-cast after the
        // type check above.
        val colorReady = colorState as ColorState.ReadyColor

        // The back handler is registered only once the state is ready. It makes system back behave
        // the same as the close icon.
        BackHandler {
            findNavController().popBackStack()
        }

        Content(isDarkThemeApplied, colorReady)
    }

    @Composable
    fun Content(
        isDarkThemeApplied: Boolean,
        colorReady: ColorState.ReadyColor,
    ) {
        val background = if (isDarkThemeApplied) Color.Black else Color.White

        // The modifier order matters: the background fills the whole area before padding is
        // applied, and the status-bar inset adds top padding only. Scroll comes last, so the
        // padded content scrolls when it is taller than the screen.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(background)
                .padding(
                    start = Dimens.largeGap,
                    top = Dimens.largeGap,
                    end = Dimens.largeGap,
                )
                .composed {
                    // Keeps the content below the status bar
                    padding(
                        rememberInsetsPaddingValues(
                            LocalWindowInsets.current.statusBars,
                            applyStart = false,
                            applyTop = true,
                            applyEnd = false,
                            applyBottom = false,
                        )
                    )
                }
                .verticalScroll(rememberScrollState())
        ) {
            // Both references are created during composition of this scope and tie the children
            // below to their constraints.
            val closeRef = createRef()
            val contentRef = createRef()

            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = stringResource(R.string.close),
                modifier = Modifier
                    .constrainAs(closeRef) {
                        top.linkTo(parent.top)
                        // The close icon is pinned to the top-start corner, inset by a further
                        // margin beyond the layout's own padding.
                        start.linkTo(parent.start, margin = Dimens.mediumSmallGap)
                    }
                    .clickable {
                        // Closing does not record an event; only the call-to-action does.
                        findNavController().popBackStack()
                    },
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(
                    if (isDarkThemeApplied) ThemeColors.white else ThemeColors.black
                )
            )

            // Linking all four edges to the parent centers the column both ways, so the close icon
            // can overlap it when space is tight.
            Column(
                modifier = Modifier.constrainAs(contentRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each stored habit color is parsed into an ARGB int and wrapped as a Compose
                // Color, keeping the original list order as the gradient runs left to right.
                val colors = colorReady.selectedHabitColors.map { Color(ColorUtils.parseColorInt(it)) }
                // The fixed 104 by 81 box sets the gradient's extent, and the start padding shifts
                // it right of the column's center line.
                Box(
                    modifier = Modifier
                        .padding(start = Dimens.xLargeGap)
                        .width(104.dp)
                        .height(81.dp)
                        .background(Brush.horizontalGradient(colors = colors)),
                ) {
                    // FillBounds stretches the illustration to exactly the box size, ignoring its
                    // aspect ratio, so the gradient shows through wherever the drawable is
                    // transparent.
                    Image(
                        painter = painterResource(
                            if (isDarkThemeApplied) R.drawable.ic_celebration_landing_light
                            else R.drawable.ic_celebration_landing_dark
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                }

                // The spacers fix the vertical rhythm between illustration, title, subtitle and
                // button.
                Spacer(modifier = Modifier.height(Dimens.xxLargeGap))
                Text(
                    text = stringResource(R.string.celebration_landing_title),
                    color = if (isDarkThemeApplied) Color.White else Color.Black,
                    textAlign = TextAlign.Center,
                    style = appTypography.h1.copy(fontSize = 25.sp, lineHeight = 30.sp)
                )
                Spacer(modifier = Modifier.height(Dimens.largeGap))
                Text(
                    text = stringResource(R.string.celebration_landing_subtitle),
                    modifier = Modifier.padding(start = Dimens.mediumSmallGap, end = Dimens.mediumSmallGap),
                    color = if (isDarkThemeApplied) ThemeColors.highlight else ThemeColors.mutedText,
                    textAlign = TextAlign.Center,
                    style = appTypography.body2.copy(fontSize = 14.sp, lineHeight = 19.6.sp)
                )

                Spacer(modifier = Modifier.height(Dimens.xLargeGap))

                // The minimum container height comes from the companion constant, so a value of
                // 197 becomes 197 dp.
                ActionButton(
                    isDarkThemeApplied,
                    stringResource(R.string.celebration_landing_button),
                    modifier = Modifier.padding(
                        start = Dimens.horizontalGap,
                        end = Dimens.horizontalGap,
                        bottom = Dimens.bottomGap
                    ),
                    radius = Dimens.cornerMedium,
                    containerMinHeight = contentHeight.dp,
                    typography = appTypography.h3.copy(fontSize = 14.sp),
                    cornerRadius = Dimens.cornerLarge,
                    ariaLabel = stringResource(R.string.accessibility_button),
                    onClick = {
                        viewModel.trackEvent("gs66-celebrate-landing", "cta", "see my journey", null)
                        findNavController().navigate(ActionCelebrationPageArgs(navArgs.challengeId))
                    }
                )
            }
        }
    }

    companion object {
        /**
         * The value is a plain float that is turned into dp at the call site.
         */
        const val contentHeight = 197f
    }
}
