package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope
import style.Dimens

/**
 * Pins to the parent's bottom-start corner, inset Dimens.largeGap on both edges.
 */
object TopStartConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, Dimens.largeGap)
        scope.bottom.linkTo(scope.parent.bottom, Dimens.largeGap)
    }
}
