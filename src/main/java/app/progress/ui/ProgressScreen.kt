/*
 * Renders the progress screen: a header bar with a title and a tooltip-wrapped icon, a row of
 * pill-shaped tab buttons, and a horizontal pager with one page per entry in the screen state's
 * tab list. ProgressScreen installs back handling and delegates to ProgressScreenContent.
 * ProgressScreenContent collects the screen view model's state and derives a dark flag that drives
 * the color choices and is passed to the header and pages. Back presses, icon taps, tooltip
 * dismissal and chart tooltip clicks become ProgressScreenEvent values sent to the screen view
 * model's handleUiEvent. Tab selection lives only in the pager state.
 */
package app.progress.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.gartedor.progress.presentation.ProgressScreenViewModel
import progress.state.ProgressEvent as ProgressScreenEvent
import chart.ChartTab
import com.gartedor.fitness.R
import progress.state.ProgressScreenState
import com.gartedor.progress.presentation.tabs.challenges.ChallengesTabViewModel
import com.gartedor.progress.presentation.tabs.progress.ProgressTabViewModel
import app.progress.charts.ProgressTooltip
import progress.challenges.ChallengesTabScreen
import style.Dimens
import app.ui.style.AppTypography
import app.ui.style.ThemeColors
import app.ui.tooltip.Tooltip
import kotlinx.coroutines.launch

@Composable
fun ProgressScreen(
    progressScreenViewModel: ProgressScreenViewModel,
    progressTabViewModel: ProgressTabViewModel,
    challengesTabViewmodel: ChallengesTabViewModel,
) {
    // While this composable is in composition, the system back press is intercepted and sent to
    // the view model as an event instead of taking the default back action.
    BackHandler {
        progressScreenViewModel.handleUiEvent(ProgressScreenEvent.OnBackButtonClicked)
    }
    ProgressScreenContent(progressScreenViewModel, progressTabViewModel, challengesTabViewmodel)
}

/**
 * The opt-in covers the pager APIs used below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProgressScreenContent(
    progressScreenViewModel: ProgressScreenViewModel,
    progressTabViewModel: ProgressTabViewModel,
    challengesTabViewmodel: ChallengesTabViewModel,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state emission
    // recomposes everything below.
    val state by progressScreenViewModel.uiState.collectAsStateWithLifecycle()
    // Dark styling needs both conditions: a device in dark mode with the state flag false still
    // gets the light colors.
    val isDark = isSystemInDarkTheme() && state.isProgressPageDarkThemeEnabled
    // This scope is tied to the composition, so tab-click animations launched from it are
    // cancelled if the screen leaves composition.
    val scope = rememberCoroutineScope()
    // The page count lambda reads the current tab list size, so the pager follows changes to the
    // list; an empty list gives a pager with no pages.
    val pagerState = rememberPagerState { state.tabs.size }

    val bgColor = if (isDark) ThemeColors.accent else ThemeColors.surfaceLight

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor)
    ) {
        // The header receives the event handler as a method reference, so its taps and dismissals
        // go straight to the screen view model.
        ProgressTabRow(state, progressScreenViewModel::handleUiEvent, isDark)

        // Selected and unselected colors swap between themes, so the selected pill always
        // contrasts with its unselected neighbours and its own label.
        val selectedContainerColor = if (isDark) ThemeColors.surfaceWhite else ThemeColors.accent
        val unselectedContainerColor = if (isDark) ThemeColors.tabContainerDark else ThemeColors.tabContainerLight
        val selectedLabelColor = if (isDark) ThemeColors.accent else ThemeColors.surfaceWhite
        val unselectedLabelColor = if (isDark) ThemeColors.tabLabelDark else ThemeColors.tabLabelLight

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (isDark) ThemeColors.surfaceDark else ThemeColors.surfaceWhite)
                .padding(top = Dimens.spaceMedium)
        ) {
            Spacer(modifier = Modifier.width(Dimens.spaceMedium))
            // Button order and pager page order both come from the same list, so a tab's index is
            // also its page index and drives the selected highlight.
            state.tabs.forEachIndexed { index, tab ->
                val selected = pagerState.currentPage == index
                Surface(
                    onClick = {
                        scope.launch {
                            // animateScrollToPage suspends until the animation ends, which is why
                            // it must run in a coroutine rather than directly in the click
                            // handler.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    modifier = Modifier.height(42.dp),
                    shape = RoundedCornerShape(22.dp),
                    color = if (selected) selectedContainerColor else unselectedContainerColor,
                ) {
                    Box(
                        modifier = Modifier
                            .height(44.dp)
                            .padding(horizontal = 24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Only Dashboard gets the dashboard label; any other tab value is labelled
                        // as challenges. The text is uppercased after the string is resolved.
                        Text(
                            text = stringResource(if (tab == ChartTab.Dashboard) R.string.progress_tab_dashboard else R.string.progress_tab_challenges).uppercase(),
                            color = if (pagerState.currentPage == index) selectedLabelColor else unselectedLabelColor,
                            style = AppTypography.smallTypography.subtitle2.copy(fontSize = 12.sp, lineHeight = 17.sp),
                        )
                    }
                }
                // Every tab is followed by a small gap, so after the last tab the row ends with a
                // small gap plus the medium end spacer.
                Spacer(modifier = Modifier.width(Dimens.spaceSmall))
            }
            Spacer(modifier = Modifier.width(Dimens.spaceMedium))
        }

        // This strip continues the header background below the tab row, so the tabs sit on one
        // band of color before the pager begins.
        Spacer(
            modifier = Modifier
                .height(Dimens.spaceMedium)
                .fillMaxWidth()
                .background(if (isDark) ThemeColors.surfaceDark else ThemeColors.surfaceWhite)
        )

        // Keeping one extra page composed beyond the viewport keeps the neighbouring tab's content
        // ready while swiping.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = 1,
        ) { page ->
            when (state.tabs[page]) {
                // Tooltip clicks on the dashboard page are reported to the screen view model, not
                // to the progress tab view model that feeds the chart.
                ChartTab.Dashboard -> ProgressTooltip(
                    viewModel = progressTabViewModel,
                    enabled = isDark,
                    onClick = { progressScreenViewModel.handleUiEvent(ProgressScreenEvent.OnClickBarLineTooltip) },
                )
                ChartTab.Challenges -> ChallengesTabScreen(
                    viewModel = challengesTabViewmodel,
                    isVisible = isDark,
                )
            }
        }
    }
}

/**
 * Header bar of fixed toolbar height, with the title pinned to the top start and the icon with its
 * tooltip centred at the end.
 */
@Composable
fun ProgressTabRow(
    state: ProgressScreenState,
    onSelect: (ProgressScreenEvent) -> Unit,
    isDark: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(Dimens.toolbarHeight)
            .background(if (isDark) ThemeColors.surfaceDark else ThemeColors.surfaceWhite),
    ) {
        Text(
            text = stringResource(2132018607),
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = Dimens.spaceMedium, top = Dimens.spaceLarge),
            color = if (isDark) ThemeColors.surfaceWhite else ThemeColors.accent,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.smallTypography.h1.fontFamily,
        )
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 12.dp),
        ) {
            // Keyed on the theme so the tooltip is recreated when it changes
            key(isDark) {
                // Whether the tooltip shows after its delay comes from screen state, and
                // dismissing it sends an event so the view model can update that state.
                Tooltip(
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.Center)
                        .padding(top = 10.dp),
                    tooltipText = stringResource(2132018275),
                    showAfterDelay = state.showLegacyProgressTooltip,
                    highlighted = isDark,
                    onDismiss = { onSelect(ProgressScreenEvent.OnClickLegacyProgressTooltip) },
                ) {
                    // The modifier passed in by Tooltip is the base of the chain, so the tooltip's
                    // own modifier is applied to the tappable icon box.
                    Box(
                        modifier = it
                            .size(Dimens.iconSize)
                            .align(Alignment.Center)
                            .clickable { onSelect(ProgressScreenEvent.OnCalendarTap) },
                    ) {
                        // The icon tint follows the dark flag, white on the dark header and the
                        // dark surface color on the light one.
                        Image(
                            painter = painterResource(2131231186),
                            contentDescription = "",
                            modifier = Modifier.align(Alignment.Center),
                            colorFilter = ColorFilter.tint(
                                if (isDark) ThemeColors.surfaceWhite else ThemeColors.surfaceDark
                            ),
                        )
                    }
                }
            }
        }
    }
}
