/*
 * Renders an onboarding screen in Compose where the user picks daily goals from a scrolling list
 * of cards, with a block of three category descriptions pinned to the bottom. renderContent
 * collects the goal list from the view model and passes it to DailyGoalsPanel, which places the
 * list, the description block and an animated header in a ConstraintLayout. Selection lives in the
 * view model: each card asks isDailyGoalSelected, and a tap calls toggleDailyGoalSelection. Both
 * scroll offsets are read from the view model when the panel enters composition and written back
 * when it leaves, so they carry over between visits.
 */
package com.gartedor.gartedor66.onboarding.ui

import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.gartedor.gartedor66.common.model.DailyGoal
import com.gartedor.gartedor66.onboarding.viewmodel.ChooseDailyGoalViewModel
import style.Dimens as Spacing
import app.onboarding.DailyGoalType as GoalCategory
import app.onboarding.actions.AnimatedHeaderContent
import app.onboarding.actions.ChooseDailyGoalFragmentBase
import theme.AppColors
import style.Dimens as AppDimens
import app.ui.style.AppTypography.largeTypography as AppThemeTypography

/**
 * Supplies renderContent for ChooseDailyGoalFragmentBase, and the composables below read and
 * change the fragment's viewModel directly.
 */
class ChooseDailyGoalFragment: ChooseDailyGoalFragmentBase() {

    companion object {
        /**
         * Top margin between the parent and the goal list.
         */
        val DEFAULT_SPACING = 30.dp
    }

    /**
     * Created through viewModels(), so it is scoped to this fragment and keeps the selection and
     * saved scroll offsets across configuration changes.
     */
    val viewModel by viewModels<ChooseDailyGoalViewModel>()

    @Composable
    override fun renderContent(isDark: Boolean) {
        // Starts as an empty list until the flow emits, so the first frame shows no cards;
        // collection pauses while the lifecycle is below STARTED.
        val goals = viewModel.dailyGoalsFlow.collectAsStateWithLifecycle(emptyList()).value

        DailyGoalsPanel(
            dailyGoals = goals, isDark = isDark
        )
    }

    @Composable
    fun DailyGoalsPanel(dailyGoals: List<DailyGoal>, isDark: Boolean) {
        val density = LocalDensity.current
        // Screen width in pixels; it is turned back into dp for the list width, so the round trip
        // gives the configured screen width in dp.
        val screenWidth = with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
        // Starts the list at the offset saved in the view model, which is zero on a first visit
        // unless the view model says otherwise.
        val listScroll = rememberScrollState(viewModel.listScrollPosition)
        val descriptionScroll = rememberScrollState(viewModel.descriptionScrollPosition)
        val isNextEnabled by viewModel.isNextEnabled.collectAsStateWithLifecycle()
        val isSaving by viewModel.isSaving.collectAsStateWithLifecycle()
        // Measured height of the description block in pixels; it stays 0 until the first
        // onSizeChanged callback, so the list has no bottom padding in the first frame.
        var descriptionHeight by remember { mutableStateOf(0) }

        // Keeps the scroll positions when the panel leaves the composition
        DisposableEffect(null) {
            onDispose {
                viewModel.listScrollPosition = listScroll.value
                viewModel.descriptionScrollPosition = descriptionScroll.value
            }
        }

        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isDark) Color.Black else Color.White)
        ) {
            val (goalsRef, descriptionRef, joinRef) = createRefs()

            // The list is anchored at the top while the description block overlaps it at the
            // bottom. Padding the list by the measured description height lets its last card
            // scroll clear of that block. For example, 400 px at density 2.0 gives 200 dp of
            // padding.
            Column(
                modifier = Modifier
                    .constrainAs(goalsRef) {
                        top.linkTo(parent.top, margin = DEFAULT_SPACING)
                        start.linkTo(parent.start)
                    }
                    .width(with(density) { screenWidth.toDp() })
                    .verticalScroll(listScroll)
                    .padding(bottom = with(density) { descriptionHeight.toDp() })
            ) {
                GoalOptions(dailyGoals, isDark = isDark)
            }

            // Pinned to the bottom; each size change writes descriptionHeight, which recomposes
            // the panel and updates the list's bottom padding.
            Column(
                modifier = Modifier
                    .constrainAs(descriptionRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
                    .onSizeChanged { descriptionHeight = it.height }
                    .verticalScroll(descriptionScroll)
            ) {
                GoalDescriptions(isDark)
            }

            // The header slides in only while isNextEnabled is true. Its first argument is false
            // while isSaving is true, and it also receives the fragment itself.
            AnimatedVisibility(isNextEnabled, Modifier.constrainAs(joinRef) { bottom.linkTo(parent.bottom) }) {
                AnimatedHeaderContent(!isSaving, this@ChooseDailyGoalFragment)
            }
        }
    }

    @Composable
    fun GoalDescriptions(isDark: Boolean) {
        // Emits three icon and text pairs, in the order movement, nutrition, then mind, straight
        // into the caller's Column. Text is textPrimary in dark mode and textDisabled otherwise.
        Image(
            painter = painterResource(viewModel.categoryIcon(GoalCategory.MOVEMENT)),
            contentDescription = null
        )
        Spacer(Modifier.size(AppDimens.iconTextSpacing))
        Text(
            text = stringResource(2132017733),
            color = if (isDark) AppColors.textPrimary else AppColors.textDisabled,
            style = AppThemeTypography.body2.copy(fontSize = 14.sp, lineHeight = 19.6.sp)
        )
        // sectionSpacing separates one category pair from the next, while iconTextSpacing sits
        // between an icon and its text.
        Spacer(Modifier.size(Spacing.sectionSpacing))
        Image(
            painter = painterResource(viewModel.categoryIcon(GoalCategory.NUTRITION)),
            contentDescription = null
        )
        Spacer(Modifier.size(AppDimens.iconTextSpacing))
        Text(
            text = stringResource(2132017734),
            color = if (isDark) AppColors.textPrimary else AppColors.textDisabled,
            style = AppThemeTypography.body2.copy(fontSize = 14.sp, lineHeight = 19.6.sp)
        )
        Spacer(Modifier.size(Spacing.sectionSpacing))
        Image(
            painter = painterResource(viewModel.categoryIcon(GoalCategory.MIND)),
            contentDescription = null
        )
        Spacer(Modifier.size(AppDimens.iconTextSpacing))
        Text(
            text = stringResource(2132017732),
            color = if (isDark) AppColors.textPrimary else AppColors.textDisabled,
            style = AppThemeTypography.body2.copy(fontSize = 14.sp, lineHeight = 19.6.sp)
        )
    }

    @Composable
    fun GoalOptions(dailyGoals: List<DailyGoal>, isDark: Boolean) {
        val view = LocalView.current
        // Builds one card per goal, in list order; isSelected is read once here to set the
        // selectable state for accessibility.
        for (index in dailyGoals.indices) {
            val goal = dailyGoals[index]
            val isSelected = viewModel.isDailyGoalSelected(goal)

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppDimens.goalItemHeight)
                    .padding(
                        start = AppDimens.goalItemHorizontalPadding,
                        top = AppDimens.goalItemTopPadding,
                        end = AppDimens.goalItemHorizontalPadding
                    )
                    .clip(RoundedCornerShape(AppDimens.cornerRadius))
                    .selectable(selected = isSelected, enabled = true, role = null) {
                        // The tap first gives haptic feedback and then toggles the goal; the card
                        // only changes its look once a recomposition reads the new result of
                        // isDailyGoalSelected.
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        viewModel.toggleDailyGoalSelection(goal)
                    }
            ) {
                // Fades between the two card looks when the selected flag changes. Unselected
                // cards are passed isDimmed = !isDark, so they are drawn at half opacity in light
                // mode and at full opacity in dark mode.
                Crossfade(targetState = viewModel.isDailyGoalSelected(goal)) { selected ->
                    if (selected) {
                        SelectedDailyGoalCard(goal)
                    } else {
                        DailyGoalCard(isSelected = false, dailyGoal = goal, isDimmed = !isDark)
                    }
                }
            }
        }
    }

    @Composable
    fun SelectedDailyGoalCard(dailyGoal: DailyGoal) {
        // Selected look: the goal image is cropped to fill the whole card, and the title is
        // centered over it in textOnImage.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(viewModel.goalImage(dailyGoal)),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop
            )
            Text(
                dailyGoal.title,
                modifier = Modifier.padding(horizontal = AppDimens.textHorizontalPadding),
                color = AppColors.textOnImage,
                textAlign = TextAlign.Center,
                style = AppThemeTypography.body2.copy(fontSize = 14.sp, lineHeight = 19.6.sp)
            )
        }
    }

    @Composable
    fun DailyGoalCard(
        isSelected: Boolean,
        dailyGoal: DailyGoal,
        isDimmed: Boolean
    ) {
        // Opacity drops to 0.5 when isDimmed is true. The border uses the same corner radius as
        // the clip in GoalOptions, so its corners follow the clipped shape.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .alpha(if (isDimmed) 0.5f else 1f)
                .border(
                    AppDimens.borderWidth,
                    if (isSelected) AppColors.borderSelected else AppColors.borderDefault,
                    RoundedCornerShape(AppDimens.cornerRadius)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The title uses textPrimary when isSelected is true and textSecondary otherwise;
            // GoalOptions always passes false here.
            Text(
                dailyGoal.title,
                modifier = Modifier.padding(horizontal = AppDimens.textHorizontalPadding),
                color = if (isSelected) AppColors.textPrimary else AppColors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppThemeTypography.body2.copy(fontSize = 14.sp, lineHeight = 19.6.sp)
            )
        }
    }
}
