/*
 * Constraint block that places a composable flush against chainedRef's bottom, with no margin, and
 * stretches its width to fill the span between the parent's start and end.
 */
package app.onboarding.actions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ZeroMarginConstraintsBlock(
    val chainedRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(chainedRef.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints
    }
}
