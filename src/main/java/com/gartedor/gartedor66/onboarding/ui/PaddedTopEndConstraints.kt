/*
 * Pins an item to the parent's top-start corner, inset by Dimens.mediumGap from both the start and
 * top edges.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope
import style.Dimens

object PaddedTopEndConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, Dimens.mediumGap)
        scope.top.linkTo(scope.parent.top, Dimens.mediumGap)
    }
}
