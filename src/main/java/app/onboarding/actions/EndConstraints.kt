/*
 * Anchors a composable to the parent's bottom with an extra-large margin and stretches it to the
 * full parent width.
 */
package app.onboarding.actions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import style.Dimens as DefaultDimens

val EndConstraints: ConstrainScope.() -> Unit = {
  bottom.linkTo(
    parent.bottom,
    DefaultDimens.xxLargeGap
  )
  width = Dimension.matchParent
}
