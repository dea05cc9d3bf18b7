/*
 * Shows a challenge's daily-goal progress screen in Compose, driven entirely by flows on a
 * fragment-scoped view model. dailyGoalState decides whether anything is drawn, and only its
 * ProgressContent state renders the goal layout. statusState carries navigation events that a
 * keyed effect turns into navigation calls. The fragment resets that event to None on pause and on
 * view destruction, and asks the view model to refresh the challenge status on every resume. Goal
 * rows call updateDailyGoals when pressed, and each row's look depends on whether its goal is in
 * viewModel.dailyGoals.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.filled.DateRange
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.challenge2.ChallengeLoadState as GS66ProgressNavigationEvents
import com.gartedor.gartedor66.progress.viewmodel.GS66ProgressViewModel
import theme.AppColors
import style.Dimens as AppDimens
import app.ui.style.AppTypography
import kotlinx.coroutines.launch
import modifiers.alphaPress
import app.ui.dismiss.ColorUtils.clickableNoRipple
import navutils.safeNavController
import progress.R
import progress.navigation.ActionCelebrationLanding
import progress.navigation.ActionView66Card
import progress.navigation.ActionViewSeeProgress
import progress.navigation.HiltProgressFragment as FragmentBase
import progress.navigation.GS66ProgressFragmentArgs
import progress.ProgressDailyGoal
import app.challenge2.ProgressState as ProgressViewState

/**
 * Holds no screen state of its own: it reads view model flows, maps them to composables and turns
 * navigation events into calls on the nav controller.
 */
class GS66ProgressFragment : FragmentBase() {
    /**
     * Created through viewModels(), so it lives as long as the fragment, and composables and
     * lifecycle callbacks share this one instance.
     */
    val viewModel: GS66ProgressViewModel by viewModels()

    private val navArgs by navArgs<GS66ProgressFragmentArgs>()

    /**
     * Only the exact value "progress" pops back to the previous entry; any other fromScreen value
     * jumps to mainFragment instead.
     */
    fun navigateBack() {
       if(navArgs.fromScreen == "progress"){
           findNavController().navigateUp()
       } else findNavController().navigate(ActionOnlyNavDirections(R.id.mainFragment))
    }

    override fun onDestroyView() {
        // The reset comes before super so that it happens before the view is torn down and a later
        // composition starts from None.
        viewModel.mutableStatusState.value = GS66ProgressNavigationEvents.None
        super.onDestroyView()
    }
    override fun onPause() {
        super.onPause()
        // Without this reset, a composition on return would start the LaunchedEffect with the last
        // event still set and navigate a second time.
        viewModel.mutableStatusState.value = GS66ProgressNavigationEvents.None
    }
    override fun onResume() {
        super.onResume()
        // The refresh runs on every resume, including returns from the calendar, celebration and
        // card screens. Launching in the view lifecycle scope cancels it if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.refreshGS66ChallengeStatus()
        }
    }
    @Composable
    override fun renderContent(
        isDark: Boolean
    ) {
        val viewState by viewModel.dailyGoalState.collectAsState()
        val fragmentState by viewModel.celebratingState.collectAsState()
        // challengeState and isActive below both come from activeState. Only this collected value
        // subscribes the composable to changes.
        val challengeState by viewModel.activeState.collectAsState()
        val navigation by viewModel.statusState.collectAsState()
        // Reading .value does not subscribe. It stays current only because the collection of the
        // same flow above recomposes this function when the flow changes.
        val isActive = viewModel.activeState.value

        BackHandler { navigateBack() }

        // Navigation runs in an effect keyed on the event, so it fires once per event rather than
        // on every recomposition. The None reset in onPause and onDestroyView clears it.
        LaunchedEffect(navigation) {
        when (val event = navigation) {
            is GS66ProgressNavigationEvents.NavigateToCalendar -> {
                findNavController().navigate(
                    ActionViewSeeProgress(event.challengeId)
                )
            }
            is GS66ProgressNavigationEvents.NavigateToCelebration -> {
                // safeNavController can return null, and then this event is dropped without
                // navigating.
                safeNavController(R.id.challengeProgressFragment)?.navigate(
                    ActionCelebrationLanding(event.challengeId)
                )
            }
            is GS66ProgressNavigationEvents.NavigateToGS66Card -> {
                // Besides the challenge id, the card action gets the literal true and this
                // fragment's name as a string.
                findNavController().navigate(
                    ActionView66Card(
                        true,
                        "GS66ProgressFragment",
                        event.challengeId
                    )
                )
            }
            else -> Unit
        }
        }

        // Every state other than ProgressContent draws nothing at all. There is no loading or
        // error view here.
        when (val state = viewState) {
            is ProgressViewState.ProgressContent -> {
                // The names shift at this call: isDark arrives as enabled, celebratingState as
                // isExpanded and activeState as fragmentState. Keep this mapping in mind when
                // reading the functions below.
                renderContent(
                    enabled = isDark,
                    viewState = state,
                    isExpanded = fragmentState,
                    fragmentState = challengeState,
                    isActive = isActive
                )
            }

            else -> Unit
        }
    }

    @Composable
    fun renderContent(
        enabled: Boolean,
        viewState: ProgressViewState.ProgressContent,
        isExpanded: Boolean,
        fragmentState: Boolean,
        isActive: Boolean
    ) {
        val view = LocalView.current

        ConstraintLayout(
            modifier = Modifier.composed { Modifier.fillMaxSize() }
        ) {
            // The first set of refs gives the header slot and the goals ref. The header is pinned
            // to the top of the parent.
            val (header, goals) = createRefs()
            renderScreen(
                modifier = Modifier.constrainAs(header) { top.linkTo(parent.top) },
                enabled = enabled
            )
            // A second createRefs call gives six more refs. These go, with the fragment itself,
            // the view, the content state and both flags, to DailyGoalContent.
            val (chip, card, progress, goal, marker, title) = createRefs()
            DailyGoalContent(this@GS66ProgressFragment, chip, enabled, card, progress, goal, viewState, marker, title,
                goals, isExpanded, view, fragmentState)
        }
    }

    /** The day selector's arrows: one day back, one day on. */
    fun showPreviousDay(view: View) = DecreaseDailyGoalAction(this, view)()
    fun showNextDay(view: View) = IncreaseDailyGoalAction(this, view)()

    /** The row above the day selector: its calendar button opens the challenge's calendar. */
    @Composable
    fun Icons(modifier: Modifier, enabled: Boolean) {
        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            androidx.compose.material.Icon(
                androidx.compose.material.icons.Icons.Default.DateRange,
                contentDescription = stringResource(R.string.gs66_progress_calendar),
                modifier = Modifier.clickable {
                    // challenge may be null, so the event can carry a null id. The navigation
                    // itself happens in the LaunchedEffect in renderContent, not here.
                    viewModel.mutableStatusState.value = GS66ProgressNavigationEvents.NavigateToCalendar(viewModel.challenge?.id)
                },
                tint = if (enabled) Color.White else Color.Black,
            )
        }
    }

    @Composable
    fun renderScreen(
        modifier: Modifier,
        enabled: Boolean
    ) {
        ConstraintLayout(modifier = modifier) {
        }
    }

    @Composable
    fun renderGoalList(
        enabled: Boolean,
        viewState: ProgressViewState.ProgressContent,
        isExpanded: Boolean,
        fragmentState: Boolean
    ) {
        val view = LocalView.current

        // Each goal gets a spacer and a box, so the list also begins with a gap of spacingMedium.
        viewState.progressDailyGoals.forEach { goal ->
            Spacer(modifier = Modifier.height(AppDimens.spacingMedium))

            val goalModifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(AppDimens.goalCornerRadius))

            // Presses act only when isExpanded is true. A press passes the goal to
            // updateDailyGoals, and the release triggers haptic feedback on the hosting view.
            val clickableModifier = if (isExpanded) {
                Modifier.alphaPress(
                    0.95f,
                    onPress = {
                        viewModel.updateDailyGoals(goal)
                    },
                    onRelease = {
                        view.performHapticFeedback(0)
                    }
                )
            } else {
                // When not expanded, the row still takes clicks, but the handler is empty and
                // shows no ripple, so a press does nothing.
                Modifier.clickableNoRipple { }
            }
            Box(
                modifier = goalModifier.then(clickableModifier)
            ) {
                // Whether a goal counts as chosen comes from membership of its dailyGoal in the
                // view model's collection, not from a field on the goal itself.
                if (viewModel.dailyGoals.contains(goal.dailyGoal)) {
                    // Chosen rows receive fragmentState as their enabled flag. Unchosen rows get
                    // the screen's enabled flag and fragmentState as separate arguments.
                    renderChosenGoal(
                        currentChosenGoal = goal,
                        enabled = fragmentState
                    )
                } else {
                      renderGoal(
                        enabled = enabled,
                        currentChosenGoal = goal,
                        fragmentState = fragmentState
                    )
                }
            }
        }
    }
    @Composable
    fun renderChosenGoal(
         currentChosenGoal: ProgressDailyGoal,
        enabled: Boolean
    ) {
        // A chosen row paints the goal's image resource as its background, cropped to fill the
        // rounded row, instead of a flat colour.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(AppDimens.goalCornerRadius))
                .height(AppDimens.goalHeight)
                .paint(
                    painterResource(currentChosenGoal.imageRes),
                    contentScale = ContentScale.Crop
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The circular indicator uses the border colour at 20% alpha. The completed icon
            // inside switches between its on and off drawables with enabled.
            Box(
                modifier = Modifier
                    .padding(start = AppDimens.spacingMedium, end = AppDimens.spacingMedium)
                    .clip(CircleShape)
                    .size(AppDimens.indicatorSize)
                    .border(
                        AppDimens.indicatorBorderWidth,
                        AppColors.indicatorBorder.copy(alpha = 0.2f),
                        CircleShape
                    )
            ) {
                Image(
                    painter = painterResource(
                        if (enabled) R.drawable.ic_goal_completed_on else R.drawable.ic_goal_completed_off
                    ),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = currentChosenGoal.dailyGoal.title,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = AppTypography.largeTypography.body2.copy(fontSize = 14.sp, lineHeight = 19.6.sp)
                )
                Spacer(modifier = Modifier.height(AppDimens.spacingXSmall))
                Text(
                    text = currentChosenGoal.progressText,
                    color = if (enabled) AppColors.goalProgressTextHighlighted else AppColors.goalProgressText,
                    textAlign = TextAlign.Center,
                    style = AppTypography.largeTypography.body2.copy(fontSize = 14.sp, lineHeight = 19.6.sp)
                )
            }
        }
    }

    @Composable
    fun renderGoal(
        enabled: Boolean,
        currentChosenGoal: ProgressDailyGoal,
        fragmentState: Boolean
    ) {

        // An unchosen row uses a flat background: goalBackgroundActive when enabled,
        // goalBackground otherwise.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(AppDimens.goalCornerRadius))
                .height(AppDimens.goalHeight)
                .background(if (enabled) AppColors.goalBackgroundActive else AppColors.goalBackground),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The indicator is an empty ring with no icon inside. Only its border colour follows
            // enabled.
            Box(
                modifier = Modifier
                    .padding(start = AppDimens.spacingMedium, end = AppDimens.spacingMedium)
                    .clip(CircleShape)
                    .size(AppDimens.indicatorSize)
                    .border(
                        AppDimens.indicatorBorderWidth,
                        if (enabled) AppColors.indicatorBorderActive else AppColors.indicatorBorderInactive,
                        CircleShape
                    )
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = currentChosenGoal.dailyGoal.title,
                    color = if (enabled) AppColors.goalTitleActive else Color.White,
                    textAlign = TextAlign.Center,
                    style = AppTypography.largeTypography.body2.copy(fontSize = 14.sp, lineHeight = 19.6.sp)
                )
                Spacer(modifier = Modifier.height(AppDimens.spacingXSmall))
                Text(
                    text = currentChosenGoal.progressText,
                    color = when {
                        fragmentState && enabled -> AppColors.goalProgressTextHighlightedActive
                        fragmentState -> AppColors.goalProgressTextHighlighted
                        else -> AppColors.goalProgressText
                    },
                    textAlign = TextAlign.Center,
                    style = AppTypography.largeTypography.body2.copy(fontSize = 14.sp, lineHeight = 19.6.sp)
                )
            }
        }
    }

    /**
     * Fixed dimensions in dp, reachable from the class without an instance.
     */
    companion object {
        val progressHeaderHeight = 133.dp
        val daySelectorWidth = 200.dp
    }
}
