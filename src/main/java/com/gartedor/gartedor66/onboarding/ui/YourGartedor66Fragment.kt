/*
 * Draws a full-screen onboarding screen in Jetpack Compose and moves to the next destination when
 * the view model's loading state turns true. The base class calls renderContent with a night-mode
 * flag, which is passed to ComposeContent and selects each background, tint and text color. A
 * ConstraintLayout stacks a logo, title, item list and description down from the top, while an
 * action button sits on its own at the bottom. The button records a tap and then starts joinGS66
 * in the fragment's lifecycle scope; navigation happens only through the collected loading state,
 * never directly from the click.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gartedor.gartedor66.onboarding.viewmodel.YourGartedor66ViewModel
import app.onboarding.actions.YourGartedor66FragmentBase
import app.onboarding.actions.SelectedItemRow
import app.ui.style.ThemeColors
import style.Dimens
import app.ui.style.AppTypography
import widgets.ActionButton
import style.Dimens as Spacing
import kotlinx.coroutines.launch

class YourGartedor66Fragment : YourGartedor66FragmentBase() {

    /**
     * viewModels() creates the view model lazily on first access and scopes it to this fragment,
     * so it outlives configuration changes and recompositions.
     */
    private val viewModel by viewModels<YourGartedor66ViewModel>()

    @Composable
    override fun renderContent(isDefaultNightMode: Boolean) {
        ComposeContent(isDefaultNightMode = isDefaultNightMode)
    }

    @Composable
    fun ComposeContent(isDefaultNightMode: Boolean) {

        // collectAsStateWithLifecycle pauses collection while the fragment is below STARTED, so a
        // change made in the background is seen only after the screen returns to the foreground.
        val isLoading by viewModel.loading.collectAsStateWithLifecycle()
        // Every row below receives this same value as isSelected.
        val gs6625Active = viewModel.gs6625Active

        // Keying on isLoading restarts the effect on every change; a switch back to false also
        // restarts it but does nothing.
        LaunchedEffect(isLoading) {
            if (isLoading) {
                // Navigation is driven by the collected loading state and runs once each time
                // loading becomes true.
                findNavController().navigate(2131361908)
            }
        }

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = if (isDefaultNightMode) {
                        Color.Black
                    } else {
                        Color.White
                    },
                    shape = RectangleShape
                ),
        ) {
            // Each of these five references is bound by exactly one constrainAs call below; the
            // icon is the top anchor for the stacked column.
            val (icon, title, list, description, button) = createRefs()

            val gS66SmallLogoDrawable = painterResource(2131231093)

            val mainIconColor = if (isDefaultNightMode) {
                ThemeColors.white
            } else {
                ThemeColors.black
            }

            Image(
                painter = gS66SmallLogoDrawable,
                colorFilter = ColorFilter.tint(mainIconColor),
                contentDescription = stringResource(2132018676),
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .constrainAs(icon) {
                        // Only the icon is tied to the parent's top, so moving it shifts the
                        // title, list and description with it.
                        start.linkTo(parent.start, Dimens.spacingMedium)
                        top.linkTo(parent.top, Spacing.topMargin)
                    }
                    .clickable { findNavController().navigateUp() }
            )


            Text(
                text = stringResource(2132017769),
                style = AppTypography.largeTypography.h1
                    .copy(
                        fontSize = 25.sp,
                        lineHeight = 30.sp
                    ),
                color = if (isDefaultNightMode) ThemeColors.white else ThemeColors.black,
                modifier = Modifier.constrainAs(title) {
                    // Linking both start and end to the parent centers the title horizontally
                    // under the icon.
                    top.linkTo(icon.bottom, Dimens.spacingMedium)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )


            LazyColumn(
                modifier = Modifier.constrainAs(list) {
                    top.linkTo(title.bottom, Spacing.itemSpacing)
                    start.linkTo(parent.start, Spacing.horizontalMargin)
                    end.linkTo(parent.end, Spacing.horizontalMargin)
                    // preferredWrapContent lets the list take its content height but shrink when
                    // the constraints leave less room, while fillToConstraints stretches its width
                    // between the two horizontal margins.
                    height = Dimension.preferredWrapContent
                    width = Dimension.fillToConstraints
                },
                verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)
            ) {
                // Each row receives the whole list plus the position that indexOf finds for its
                // item, not the item itself.
                items(viewModel.selectedItems) { item ->
                    SelectedItemRow(items = viewModel.selectedItems, isSelected = gs6625Active, index = viewModel.selectedItems.indexOf(item))
                }
            }


            Text(
                modifier = Modifier.constrainAs(description) {
                    // The description hangs from the list's bottom, so its position follows the
                    // list's measured height.
                    top.linkTo(list.bottom, Spacing.itemSpacing)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                text = stringResource(2132017768),
                style = AppTypography.largeTypography.body2
                    .copy(
                        fontSize = 14.sp,
                        lineHeight = 19.6.sp
                    ),
                color = if (isDefaultNightMode) ThemeColors.highlight else ThemeColors.mutedText,
                textAlign = TextAlign.Center
            )


            // On click, tracking runs synchronously first and reuses the button's own label
            // string; joinGS66 then runs in lifecycleScope, so it is cancelled if the fragment is
            // destroyed.
            ActionButton(
                isDarkMode = isDefaultNightMode,
                modifier = Modifier
                    .constrainAs(button) {
                        // The button is anchored only to the parent's bottom and sides,
                        // independent of the stacked content above.
                        bottom.linkTo(parent.bottom, Spacing.itemSpacing)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(start = Spacing.horizontalMargin, end = Spacing.horizontalMargin),
                text = stringResource(2132017767),
                textStyle = AppTypography.largeTypography.h3
                    .copy(
                        fontSize = 14.sp,
                    ),
                verticalPadding = Dimens.buttonVerticalPadding,
                horizontalPadding = Dimens.buttonHorizontalPadding,
                contentDescription = stringResource(2132018677),
                onClick = {
                    viewModel.trackCtaTap("gs66-join", requireContext().getString(2132017767))
                    lifecycleScope.launch { viewModel.joinGS66() }
                }
            )
        }


    }
}
