/*
 * Renders an onboarding screen with Jetpack Compose inside a fragment: a close icon, a title and
 * description, a three-page swipeable pager, a caption and dot indicator that follow the pager,
 * and a bottom button. renderContent reads the gs6625Active flag from the fragment-scoped view
 * model and passes it down. There it picks alternate caption strings, goes to each page's content,
 * and goes to the join action. The pager state is the one piece of shared state: the caption and
 * the StepIndicator both read its currentPage, so a swipe recomposes them together.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.viewModels
import app.onboarding.actions.ChangeYourLifeFragmentBase
import app.onboarding.actions.ChangeYourLifeJoinAction
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.gartedor.gartedor66.R
import com.gartedor.gartedor66.common.ui.Base66ViewModel
import components.ButtonPrimaryFlexible
import style.Dimens as Spacing
import app.ui.style.AppTypography
import style.Dimens
import app.ui.style.ThemeColors

/**
 * Fills in the base class's renderContent with this screen's Compose content, passing the isDark
 * value it receives unchanged to every child composable.
 */
class ChangeYourLifeFragment : ChangeYourLifeFragmentBase() {
    /**
     * Scoped to this fragment by viewModels(), so it is created on first access and kept across
     * configuration changes while the fragment lives; only its gs6625Active value is read here.
     */
    val viewModel: Base66ViewModel by viewModels()

    @Composable
    override fun renderContent(isDark: Boolean) {
        // The close action goes through the activity's OnBackPressedDispatcher instead of
        // navigating directly, so any registered back callbacks run just as they would for a
        // system back press.
        ChangeYourLifeContent(
            isDark = isDark,
            gs6625Active = viewModel.gs6625Active,
            onBackButtonClicked = {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            },
        )
    }

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun ChangeYourLifeContent(
        isDark: Boolean,
        gs6625Active: Boolean,
        onBackButtonClicked: () -> Unit,
    ) {
        // Remembered across recompositions; its currentPage drives both the caption text and the
        // filled indicator dot below, so both change when the user swipes.
        val pageState = rememberPagerState()
        // A Box is used so the button can be aligned to the bottom edge and drawn over the Column,
        // which is its first child, instead of being laid out after it.
        Box(
            modifier = Modifier
                .background(if (isDark) Color.Black else Color.White)
                .fillMaxSize(),
        ) {
            Column {
                // clickable comes before padding in the modifier chain, so the touch target covers
                // the padded area and not only the icon's drawn bounds.
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    colorFilter = ColorFilter.tint(if (isDark) ThemeColors.white else ThemeColors.black),
                    contentDescription = stringResource(R.string.base_close_cta),
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .clickable { onBackButtonClicked() }
                        .padding(
                            start = Dimens.headerPadding,
                            top = Spacing.topBarPadding,
                        ),
                )

                // Padding is applied after verticalScroll, so it sits inside the scrolling
                // content; the bottom padding adds space after the last item because the button
                // overlays this Column rather than taking its own room.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(
                            top = Dimens.headerPadding,
                            bottom = Spacing.contentBottomPadding,
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.onb_life_screen_title),
                        color = if (isDark) ThemeColors.white else ThemeColors.black,
                        style = AppTypography.largeTypography.h1.copy(fontSize = 25.sp, lineHeight = 30.sp),
                    )

                    Spacer(modifier = Modifier.height(Spacing.contentSpacing))

                    Text(
                        text = stringResource(R.string.onb_life_screen_description),
                        modifier = Modifier.padding(
                            start = Dimens.descriptionPadding,
                            end = Dimens.descriptionPadding,
                        ),
                        color =
                            if (isDark) {
                                // In dark mode the description uses the highlight color and in
                                // light mode the muted text color; every color on this screen
                                // switches on isDark in this way.
                                ThemeColors.highlight
                            } else {
                                ThemeColors.mutedText
                            },
                        textAlign = TextAlign.Center,
                        style = AppTypography.largeTypography.body2.copy(fontSize = 14.sp, lineHeight = 19.6.sp),
                    )

                    Spacer(modifier = Modifier.height(Spacing.pagerTopSpacing))

                    // count is fixed at 3 and has to agree with the itemCount given to
                    // StepIndicator and with the cases in the caption's when; each page index from
                    // 0 to 2 goes to ChangeYourLifePageContent.
                    HorizontalPager(
                        count = 3,
                        state = pageState,
                        itemSpacing = Spacing.contentSpacing,
                        contentPadding = PaddingValues(horizontal = Dimens.pagerPadding),
                    ) { page ->
                        ConstraintLayout {
                            ChangeYourLifePageContent(
                                index = page,
                                gs6625Active = gs6625Active,
                                isDark = isDark,
                            )
                        }
                    }

                    // The caption below sets minLines = 3, so it keeps the same height whether its
                    // text wraps to one, two or three lines, and the step indicator under it does
                    // not shift while swiping.
                    Spacer(modifier = Modifier.height(Spacing.contentSpacing))

                    // Caption for the page currently shown in the pager
                    Text(
                        text =
                            stringResource(
                                when (pageState.currentPage) {
                                    // Pages 0 to 2 each map to one of two strings, chosen by
                                    // gs6625Active; for example page 1 with the flag off shows
                                    // onb_life_timeline_title_2. The else branch only applies if
                                    // currentPage is ever outside the three pages, and then it
                                    // shows the first page's default title.
                                    0 -> if (gs6625Active) R.string.onb_life_timeline_title_alt else R.string.onb_life_timeline_title
                                    1 -> if (gs6625Active) R.string.onb_life_timeline_title_2_alt else R.string.onb_life_timeline_title_2
                                    2 -> if (gs6625Active) R.string.onb_life_timeline_title_3_alt else R.string.onb_life_timeline_title_3
                                    else -> R.string.onb_life_timeline_title
                                },
                            ),
                        modifier = Modifier.padding(
                            start = Dimens.pagerPadding,
                            end = Dimens.pagerPadding,
                        ),
                        color =
                            if (isDark) {
                                Color.White
                            } else {
                                Color.Black
                            },
                        minLines = 3,
                        style = AppTypography.largeTypography.h3.copy(fontSize = 16.sp, fontWeight = FontWeight.W100),
                    )

                    Spacer(modifier = Modifier.height(Spacing.contentSpacing))

                    // Gets the same currentPage as the caption, so the filled dot always matches
                    // the page whose caption is shown.
                    StepIndicator(
                        itemCount = 3,
                        currentStep = pageState.currentPage,
                        activeColor =
                            if (isDark) {
                                Color.White
                            } else {
                                Color.Black
                            },
                        inactiveColor =
                            if (isDark) {
                                ThemeColors.accentLight
                            } else {
                                ThemeColors.lightSmoke
                            },
                    )
                }
            }
            // Declared after the Column, so it is drawn on top of the scrolling content at the
            // bottom center of the Box. Each click builds a new ChangeYourLifeJoinAction from this
            // fragment and the flag and invokes it at once.
            ButtonPrimaryFlexible(
                isDarkMode = isDark,
                text = stringResource(R.string.onb_life_timeline_cta),
                modifier = Modifier
                    .padding(
                        start = Spacing.contentSpacing,
                        end = Spacing.contentSpacing,
                        bottom = Spacing.buttonBottomPadding,
                    )
                    .align(Alignment.BottomCenter),
                buttonHeight = Dimens.buttonHeight,
                textStyle = AppTypography.largeTypography.h3.copy(fontSize = 14.sp),
                bottomMessageSpacing = Dimens.buttonBottomMessageSpacing,
                bottomMessage = stringResource(R.string.general_skip_button_cta),
                onButtonClick = {
                    ChangeYourLifeJoinAction(this@ChangeYourLifeFragment, gs6625Active)()
                },
            )
        }
    }

    /**
     * Draws itemCount dots in a row, filling the one at currentStep with activeColor and the rest
     * with inactiveColor; if currentStep is outside 0 until itemCount, no dot is filled.
     */
    @Composable
    fun StepIndicator(
        itemCount: Int,
        currentStep: Int,
        activeColor: Color,
        inactiveColor: Color,
    ) {
        LazyRow(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
        ) {
            // Example: itemCount 3 and currentStep 1 gives dots at indices 0, 1 and 2 with only
            // index 1 filled, and spacers after indices 0 and 1.
            items(itemCount) { index ->
                if (index == currentStep) {
                    Box(
                        modifier =
                            Modifier
                                .size(Dimens.indicatorDotSize)
                                .clip(CircleShape)
                                .background(activeColor),
                    )
                } else {
                    Box(
                        modifier =
                            Modifier
                                .size(Dimens.indicatorDotSize)
                                .clip(CircleShape)
                                .background(inactiveColor),
                    )
                }
                // Leaving out the spacer after the last dot keeps the row from ending in blank
                // space. The Spacer has no size of its own, so horizontal padding on both sides
                // makes it twice indicatorSpacing wide.
                if (index != itemCount - 1) {
                    Spacer(modifier = Modifier.padding(horizontal = Spacing.indicatorSpacing))
                }
            }
        }
    }
}
