/*
 * Lays out the daily goal picker inside the caller's ConstraintLayout: back arrow, title,
 * subtitle, goal indicators, a scrollable flow of goal options and a fading join button, stacked
 * top to bottom through linked references. The isSelected flag switches the colours of most
 * elements. The width measured on the options list flows through widthState into an effect that
 * scrolls the list to a starting offset, and scroll activity is reported back to the fragment.
 */
package app.onboarding.actions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.gartedor.gartedor66.R
import com.gartedor.gartedor66.common.model.DailyGoal
import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment
import app.ui.style.ThemeColors
import app.ui.style.Dimens
import app.ui.style.AppTypography
import style.Dimens as DefaultDimens

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DailyGoalScreen(
  scope: ConstraintLayoutScope,
  onBack: () -> Unit,
  isSelected: Boolean,
  fragment: ChooseDailyGoalFragment,
  viewState: ScrollState,
  scrollOffset: Float,
  rowModifier: ScrollState,
  density: androidx.compose.ui.unit.Density,
  widthState: MutableState<Int>,
  contentVisible: State<Boolean>,
  selectedGoals: List<DailyGoal>,
  headerVisible: State<Boolean>,
) {
  // All six references must exist before any constrainAs call uses them; each element below links
  // its top to the previous element's bottom, so removing one breaks the chain.
  val (backBtn,
    title,
    subtitle,
    body,
    startListRef,
    joinBtn) = scope.createRefs()

  // When selected, the back arrow gets the highlight tint and the title gets the title highlight
  // colour; otherwise both use black.
  val backgroundColor = if (isSelected) ThemeColors.highlight else ThemeColors.black
  val textColor = if (isSelected) ThemeColors.titleHighlight else ThemeColors.black

  with(scope) {
    // A click goes up the navigation stack, and the handler is remembered per fragment so
    // recomposition does not rebuild it.
    Image(
      painter = painterResource(R.drawable.ic_back),
      contentDescription = stringResource(R.string.cd_arrow_back),
      modifier = Modifier
        .constrainAs(backBtn, DailyGoalConstraints)
        .clickable(onClick = remember(fragment) { NavigateUpAction(fragment) }),
      contentScale = ContentScale.Fit,
      colorFilter = ColorFilter.tint(backgroundColor),
    )

    Text(
      text = stringResource(R.string.your66_title_text),
      modifier = Modifier.constrainAs(title) {
        top.linkTo(backBtn.bottom)
        centerHorizontallyTo(parent)
      },
      color = textColor,
      style = AppTypography.typography.h1.copy(fontSize = 25.sp, lineHeight = 30.sp),
    )

    Text(
      text = stringResource(R.string.your66_choose_daily_text),
      modifier = Modifier.constrainAs(subtitle) {
        top.linkTo(title.bottom)
        centerHorizontallyTo(parent)
      },
      color = if (isSelected) ThemeColors.subtitleHighlight else ThemeColors.subtitle,
      textAlign = TextAlign.Center,
      style = AppTypography.typography.body2.copy(fontSize = 14.sp, lineHeight = 19.6.sp),
    )

    Row(
      modifier = Modifier.constrainAs(body) {
        top.linkTo(subtitle.bottom)
        centerHorizontallyTo(parent)
      },
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      fragment.GoalIndicators(isSelected)
    }

    // Scrolls to the measured position until a goal index has been chosen
    if (fragment.viewModel.selectedIndex == -1) {
      // Keyed on the measured width, so a new width relaunches the scroll; for example, a width of
      // 1000 px with scrollOffset 0.3 scrolls to 300 px.
      LaunchedEffect(widthState.value) {
        viewState.scrollTo((widthState.value * scrollOffset).toInt())
      }
    }

    if (viewState.isScrollInProgress) {
      // Keyed on Unit, this effect enters once when a scroll starts and leaves when it stops, so
      // onListScrolled runs once per scroll rather than on every frame.
      DisposableEffect(Unit) {
        fragment.onListScrolled()
        onDispose { }
      }
    }

    // Alpha 0 hides the options without taking them out of layout, so they are still measured and
    // widthState keeps updating while they are hidden.
    FlowRow(
      modifier = Modifier
        .horizontalScroll(viewState)
        .verticalScroll(rowModifier)
        .constrainAs(startListRef) {
          top.linkTo(body.bottom)
          centerHorizontallyTo(parent)
        }
        .onGloballyPositioned(remember(density) { WidthStateUpdater(density, widthState) })
        .padding(start = Dimens.contentPadding, end = Dimens.contentPadding, bottom = DefaultDimens.xLargeGap)
        .alpha(if (contentVisible.value) 1f else 0f),
      horizontalArrangement = Arrangement.Center,
      verticalArrangement = Arrangement.Top,
    ) {
      fragment.GoalOptions(selectedGoals, isSelected)
    }

    // The join button fades in and out with headerVisible and is anchored to the parent's bottom
    // by EndConstraints.
    AnimatedVisibility(
      visible = headerVisible.value,
      modifier = Modifier.constrainAs(joinBtn, EndConstraints),
      enter = fadeIn(),
      exit = fadeOut(),
    ) {
      AnimatedHeaderContent(isSelected, fragment)
    }
  }
}
