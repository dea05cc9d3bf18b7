/*
 * Places a composable an xLargeGap below the reference, stretched from the parent's start to the
 * partner's start.
 */
package com.gartedor.gartedor66.progress.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import style.Dimens

class PairedEndConstraints(
    private val reference: ConstrainedLayoutReference,
    private val partner: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.bottom, Dimens.xLargeGap)
        scope.end.linkTo(partner.start)
        scope.start.linkTo(scope.parent.start)
        // fillToConstraints fills that span, so the width shrinks or grows as the partner moves.
        scope.width = Dimension.fillToConstraints
    }
}
