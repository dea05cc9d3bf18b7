/*
 * Builds an onboarding screen in Compose inside a fragment whose base class calls renderContent
 * with a dark-theme flag. renderContent passes that flag and a back handler to showContent.
 * showContent lays out a fixed back arrow, a scrolling column with a title, a subtitle and three
 * step cards built by addStep, and an action button pinned over the bottom edge. The same boolean
 * picks every colour on the screen and is also given to the button as its enabled value. A click
 * on the button goes to a HowItWorksAction built with this fragment.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.gartedor.gartedor66.R
import com.gartedor.gartedor66.common.ui.Base66ViewModel
import style.Dimens
import app.ui.style.ThemeColors
import app.ui.style.AppTypography
import app.onboarding.actions.HowItWorksAction
import app.onboarding.actions.HowItWorksFragmentBase
import widgets.ActionButton
import style.Dimens as DefaultDimens

class HowItWorksFragment : HowItWorksFragmentBase() {

    /**
     * The viewModels() delegate is lazy, so the view model is created and scoped to this fragment
     * only when the property is first read.
     */
    val viewModel: Base66ViewModel by viewModels()

    /**
     * The dark-theme flag from the base class is passed unchanged to every child, so one value
     * switches the whole screen's palette.
     */
    @Composable
    override fun renderContent(isDark: Boolean) {
        // The back arrow routes through the activity's back dispatcher, so any registered back
        // callbacks run before the default back behaviour. requireActivity is only called inside
        // the click lambda, so it runs at click time, not during composition.
        showContent(
            isDark,
            onBackButtonClicked = { requireActivity().onBackPressedDispatcher.onBackPressed() },
        )
    }

    /**
     * Draws one rounded step card with an icon badge, a title and a description. Every colour is
     * chosen from the enabled flag, which here carries the dark-theme value. When the flag is
     * true, the card uses surfaceLight, the badge uses accent and the icon is tinted white.
     */
    @Composable
    fun addStep(
        enabled: Boolean,
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        @DrawableRes icon: Int,
    ) {
        // Modifier order matters here. The yellow background is drawn first over the full width,
        // and the padding then insets the rounded Surface inside it, so yellow shows in the gaps
        // around the card. There is no bottom padding, so stacked cards are separated only by each
        // card's top gap.
        Surface(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(Color.Yellow)
                .padding(
                    start = Dimens.largeGap,
                    top = Dimens.largeGap,
                    end = Dimens.largeGap,
                ),
            shape = RoundedCornerShape(Dimens.cornerLarge),
            color = if (enabled) ThemeColors.surfaceLight else ThemeColors.lightPink,
            elevation = Dimens.cardElevation,
        ) {
            // The start inset uses largeGap while the other three sides use innerGap, which gives
            // the badge extra room from the card's left edge.
            Row(
                modifier = Modifier.padding(
                    start = Dimens.largeGap,
                    top = DefaultDimens.innerGap,
                    end = DefaultDimens.innerGap,
                    bottom = DefaultDimens.innerGap,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Circular badge behind the step icon
                Box(
                    modifier = Modifier
                        .size(Dimens.iconSizeLarge)
                        .background(
                            if (enabled) ThemeColors.accent else ThemeColors.lightSmoke,
                            CircleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The tint flips with the badge colour, so the icon stays in contrast with the
                    // circle behind it.
                    val iconColor = if (enabled) ThemeColors.white else ThemeColors.background
                    Image(
                        painter = painterResource(icon),
                        contentDescription = stringResource(R.string.cd_step_icon),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(iconColor),
                    )
                }

                // Sets the fixed horizontal gap between the badge and the text column.
                Spacer(modifier = Modifier.width(DefaultDimens.horizontalGap))

                // Because the Row measures the badge and spacer first, this column gets the width
                // that is left over for its two text lines.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // The title copies body2 and overrides size, weight, spacing and line height.
                    // Its 19.6sp line height is 1.4 times the 14sp font size, which matches the
                    // description below.
                    Text(
                        text = stringResource(titleRes),
                        color = if (enabled) ThemeColors.primary else ThemeColors.secondary,
                        style = AppTypography.largeTypography.body2.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            letterSpacing = 0.5.sp,
                            lineHeight = 19.6.sp,
                        ),
                    )
                    Spacer(modifier = Modifier.height(DefaultDimens.smallGap))
                    // The description keeps body2's weight and letter spacing and overrides only
                    // size and line height.
                    Text(
                        text = stringResource(descriptionRes),
                        color = if (enabled) ThemeColors.accentLight else ThemeColors.pewter,
                        style = AppTypography.largeTypography.body2.copy(
                            fontSize = 14.sp,
                            lineHeight = 19.6.sp,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Lays out the whole screen. The Box stacks the scrolling content and the action button, and
     * the button, drawn later, sits on top. The enabled parameter receives the isDark value from
     * renderContent.
     */
    @Composable
    fun showContent(
        enabled: Boolean,
        onBackButtonClicked: () -> Unit,
    ) {
        Box(
            modifier = Modifier
                .background(
                    if (enabled) Color.DarkGray else Color.White,
                )
                .fillMaxSize(),
        ) {
            // The back arrow sits in this outer column above the scrolling column, so it stays in
            // place while the steps scroll.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val backTint = if (enabled) ThemeColors.white else ThemeColors.background

                // clickable comes before padding, so the padded area around the arrow also
                // responds to taps.
                Image(
                    painter = painterResource(R.drawable.ic_back_arrow),
                    contentDescription = stringResource(R.string.cd_back),
                    modifier = Modifier
                        .clickable {
                            onBackButtonClicked()
                        }
                        .padding(start = Dimens.largeGap, top = DefaultDimens.innerGap),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(backTint),
                )

                // Only this inner column scrolls. The bottom padding of xLargeGap adds empty space
                // after the last step card.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(top = Dimens.largeGap, bottom = DefaultDimens.xLargeGap),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.how_it_works_title),
                        color = if (enabled) ThemeColors.lightPink else ThemeColors.background,
                        style = AppTypography.largeTypography.h1.copy(
                            fontSize = 25.sp,
                            lineHeight = 30.sp,
                        ),
                    )
                    Spacer(modifier = Modifier.height(DefaultDimens.mediumGap))
                    // strokeThick is used here as the subtitle's side padding, which keeps centred
                    // text off the edges.
                    Text(
                        text = stringResource(R.string.how_it_works_subtitle),
                        modifier = Modifier.padding(
                            start = Dimens.strokeThick,
                            end = Dimens.strokeThick,
                        ),
                        color = if (enabled) ThemeColors.accentLight else ThemeColors.accent,
                        style = AppTypography.largeTypography.body2.copy(
                            fontSize = 14.sp,
                            lineHeight = 19.6.sp,
                        ),
                        textAlign = TextAlign.Center,
                    )
                    // fullGap separates the heading block from the first step card.
                    Spacer(modifier = Modifier.height(DefaultDimens.fullGap))

                    // The three steps are drawn in the order of these calls, and each pairs a
                    // title, a description and an icon resource.
                    addStep(
                        enabled,
                        R.string.step_1_title,
                        R.string.step_1_desc,
                        R.drawable.ic_double_arrow_right,
                    )

                    addStep(
                        enabled,
                        R.string.step_2_title,
                        R.string.step_2_desc,
                        R.drawable.ic_checklist_rtl,
                    )

                    addStep(
                        enabled,
                        R.string.step_3_title,
                        R.string.step_3_desc,
                        R.drawable.ic_book,
                    )
                }
            }

            // align(BottomCenter) is a BoxScope modifier, so the button must stay a direct child
            // of the Box. The button receives the dark-theme flag as its enabled value. The click
            // target is a HowItWorksAction built with 0 and this fragment. The qualified this is
            // needed because a plain this inside the Box lambda would refer to BoxScope.
            ActionButton(
                enabled = enabled,
                text = stringResource(id = R.string.cta_go),
                modifier = Modifier
                    .padding(
                        start = DefaultDimens.horizontalGap,
                        end = DefaultDimens.horizontalGap,
                        bottom = DefaultDimens.bottomGap,
                    )
                    .align(Alignment.BottomCenter),
                height = Dimens.buttonHeight,
                textStyle = AppTypography.largeTypography.h3.copy(fontSize = 14.sp),
                cornerRadius = Dimens.buttonCornerRadius,
                disclaimer = stringResource(id = R.string.disclaimer),
                onClick = HowItWorksAction(0, this@HowItWorksFragment),
            )
        }
    }
}
