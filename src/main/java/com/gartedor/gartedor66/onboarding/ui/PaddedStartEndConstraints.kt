/*
 * Pins an item to the parent's top-end corner, inset by Dimens.mediumGap from both the end and top
 * edges.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope
import style.Dimens

object PaddedStartEndConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end, Dimens.mediumGap)
        scope.top.linkTo(scope.parent.top, Dimens.mediumGap)
    }
}
