/*
 * Constraint block that stacks a composable under chainedRef, using Spacing.mediumGap as the top
 * margin, and links both of its sides to the parent.
 */
package app.onboarding.actions

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import style.Dimens as Spacing

class ChainedConstraintsBlock(
    val chainedRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(chainedRef.bottom, Spacing.mediumGap)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // fillToConstraints stretches the width across the whole start-to-end span rather than
        // centering a wrapped width.
        scope.width = Dimension.fillToConstraints
    }
}
