/*
 * Two constraint blocks for corner placement. TopStartConstraints links end and bottom to the
 * parent's edges with no margin. TopStartConstraints2 links start and bottom with Dimens.largeGap
 * margins.
 */
package com.gartedor.gartedor66.onboarding.ui

import androidx.constraintlayout.compose.ConstrainScope
import style.Dimens

/** Pins the end and bottom edges to the parent. */
object TopStartConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val end = scope.end
        val parent = scope.parent
        end.linkTo(parent.end)
        val bottom = parent.bottom
        scope.bottom.linkTo(bottom)
    }
}

object TopStartConstraints2 : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, Dimens.largeGap)
        scope.bottom.linkTo(scope.parent.bottom, Dimens.largeGap)
    }
}
