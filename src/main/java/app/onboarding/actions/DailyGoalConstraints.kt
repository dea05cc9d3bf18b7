/*
 * Places a composable at the parent's top-start corner with a large start margin and a compact top
 * margin.
 */
package app.onboarding.actions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp
import app.ui.style.Dimens
import style.Dimens as DefaultDimens

val DailyGoalConstraints: ConstrainScope.() -> Unit = {
  start.linkTo(
    anchor = parent.start,
    margin = Dimens.largeGap.dp,
  )
  top.linkTo(
    anchor = parent.top,
    margin = DefaultDimens.compactGap,
  )
}
