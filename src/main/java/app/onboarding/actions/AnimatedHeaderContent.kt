/*
 * Shows the join button inside an animated-visibility block, with its selected look following the
 * visible flag, and sends taps to the action that JoinClickHandler builds.
 */
package app.onboarding.actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.style.AppTypography
import app.ui.style.Dimens
import app.ui.widgets.ActionButton
import com.gartedor.gartedor66.R
import com.gartedor.gartedor66.onboarding.ui.ChooseDailyGoalFragment
import style.Dimens as DefaultDimens

@Composable
fun AnimatedVisibilityScope.AnimatedHeaderContent(
  visible: Boolean,
  fragment: ChooseDailyGoalFragment,
) {
  // The click handler is remembered with the fragment as key, so recompositions reuse the same
  // lambda and only a different fragment builds a new one.
  ActionButton(
    selected = visible,
    text = stringResource(R.string.your66_choose_daily_button_join),
    modifier = Modifier.padding(
      start = DefaultDimens.smallGap,
      end = DefaultDimens.smallGap
    ),
    cornerRadius = Dimens.cornerMedium.dp,
    style = AppTypography.typography.h3.copy(fontSize = 14.sp),
    contentDescription = stringResource(R.string.cd_back),
    onButtonClicked = remember(fragment) { JoinClickHandler(fragment) },
  )
}
