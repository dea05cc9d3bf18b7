/*
 * Constraint block that puts a composable below anchorRef's bottom with a Dimens.largeGap margin,
 * wrapped into a Dp, and centers it between the parent's start and end.
 */
package app.onboarding.actions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.ui.style.Dimens

class AnchorConstraintsBlock(
    val anchorRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchorRef.bottom, androidx.compose.ui.unit.Dp(Dimens.largeGap))
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
